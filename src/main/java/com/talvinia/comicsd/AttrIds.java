/*
 * Holds R.styleable.UCBlock as a constant that widgets can use.
 */
package com.talvinia.comicsd;

/**
 * The attribute sets that the widgets read from their layouts.
 */
public final class AttrIds {
    public static final int[] UCBlock = R.styleable.UCBlock;
}
