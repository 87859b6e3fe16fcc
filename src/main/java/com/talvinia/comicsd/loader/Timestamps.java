/*
 * Holds one shared, mutable timestamp in a static long that starts at 0.
 */
package com.talvinia.comicsd.loader;

public final class Timestamps {
    public static long lastTime = 0;
}
