/*
 * One class serves both sources. installed and outdated are filled in by BookListCallback from the
 * saved record and the listed ver.
 */
package com.talvinia.comicsd.model;

/**
 * A site plug-in: a row of the sites table, or an entry of the store's list. subTime above 0 is
 * the time it was subscribed; sited is the plug-in text, null until installed.
 */
public final class ComicItem extends BaseModel {
    public int id;
    public String key;
    public int ver;
    public String title;
    public String intro;
    public String logo;
    public String sited;
    public long subTime;
    public boolean installed;
    public boolean outdated;
}
