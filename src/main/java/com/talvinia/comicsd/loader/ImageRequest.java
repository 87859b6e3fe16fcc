/*
 * Carries the page key, the Referer value and the site for one image download.
 */
package com.talvinia.comicsd.loader;

import engine.Section;

public final class ImageRequest {
    public String key;
    public String referer;
    public Section site;
}
