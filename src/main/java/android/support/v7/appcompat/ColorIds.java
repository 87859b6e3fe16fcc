/*
 * Holds integer identifiers for color resources as public constants, so code can name a color by
 * field instead of by a literal number. Each value is a compile-time constant, so Java copies it
 * into every class that reads it, and after a value changes here those classes must be recompiled
 * or they keep the old number. The class has no methods and no mutable state, so no call order
 * applies.
 */
package android.support.v7.appcompat;

/**
 * Declared final so no subclass can add or shadow identifiers, and every member is static, so
 * callers read a field as ColorIds.name without an instance.
 */
public final class ColorIds {
    /**
     * Fields are ordered by name, not by value: this one is 0x7f0c0034 while the entry two lines
     * down is 0x7f0c0000, so a new constant cannot take its number from the line above it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0034;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0035;
    /**
     * All values share the 0x7f0c high half and differ only in the low half, and each value
     * appears once, so no two names map to the same identifier.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0036;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c0037;
    public static final int abc_primary_text_material_dark = 0x7f0c0038;
    public static final int abc_primary_text_material_light = 0x7f0c0039;
    /**
     * This entry sits in the upper group at 0x7f0c003a, while its normal, pressed and selected
     * variants just below take 0x7f0c0001 to 0x7f0c0003.
     */
    public static final int abc_search_url_text = 0x7f0c003a;
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c003b;
    public static final int abc_secondary_text_material_light = 0x7f0c003c;
    /**
     * Each dark and light pair from here down has consecutive values with dark first, for example
     * 0x7f0c0004 and 0x7f0c0005 here.
     */
    public static final int accent_material_dark = 0x7f0c0004;
    public static final int accent_material_light = 0x7f0c0005;
    public static final int background_floating_material_dark = 0x7f0c0006;
    public static final int background_floating_material_light = 0x7f0c0007;
    public static final int background_material_dark = 0x7f0c0008;
    public static final int background_material_light = 0x7f0c0009;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c000b;
    public static final int bright_foreground_disabled_material_light = 0x7f0c000c;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c000d;
    public static final int bright_foreground_inverse_material_light = 0x7f0c000e;
    public static final int bright_foreground_material_dark = 0x7f0c000f;
    public static final int bright_foreground_material_light = 0x7f0c0010;
    public static final int button_material_dark = 0x7f0c0011;
    public static final int button_material_light = 0x7f0c0012;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0013;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0014;
    public static final int dim_foreground_material_dark = 0x7f0c0015;
    public static final int dim_foreground_material_light = 0x7f0c0016;
    public static final int highlighted_text_material_dark = 0x7f0c0017;
    public static final int highlighted_text_material_light = 0x7f0c0018;
    public static final int hint_foreground_material_dark = 0x7f0c0019;
    public static final int hint_foreground_material_light = 0x7f0c001a;
    public static final int link_text_material_dark = 0x7f0c001b;
    public static final int link_text_material_light = 0x7f0c001c;
    /**
     * These material_ names are single entries rather than dark and light pairs, numbered
     * 0x7f0c001d through 0x7f0c0021 in line order.
     */
    public static final int material_blue_grey_800 = 0x7f0c001d;
    public static final int material_blue_grey_900 = 0x7f0c001e;
    public static final int material_blue_grey_950 = 0x7f0c001f;
    public static final int material_deep_teal_200 = 0x7f0c0020;
    public static final int material_deep_teal_500 = 0x7f0c0021;
    public static final int primary_dark_material_dark = 0x7f0c0022;
    public static final int primary_dark_material_light = 0x7f0c0023;
    public static final int primary_material_dark = 0x7f0c0024;
    public static final int primary_material_light = 0x7f0c0025;
    public static final int primary_text_default_material_dark = 0x7f0c0026;
    public static final int primary_text_default_material_light = 0x7f0c0027;
    public static final int primary_text_disabled_material_dark = 0x7f0c0028;
    public static final int primary_text_disabled_material_light = 0x7f0c0029;
    public static final int ripple_material_dark = 0x7f0c002a;
    public static final int ripple_material_light = 0x7f0c002b;
    public static final int secondary_text_default_material_dark = 0x7f0c002c;
    public static final int secondary_text_default_material_light = 0x7f0c002d;
    public static final int secondary_text_disabled_material_dark = 0x7f0c002e;
    public static final int secondary_text_disabled_material_light = 0x7f0c002f;
    /**
     * This pair holds the highest values of the low run, 0x7f0c0030 and 0x7f0c0031; the upper
     * group of abc_ entries starts at 0x7f0c0034.
     */
    public static final int switch_thumb_normal_material_dark = 0x7f0c0030;
    public static final int switch_thumb_normal_material_light = 0x7f0c0031;
}
