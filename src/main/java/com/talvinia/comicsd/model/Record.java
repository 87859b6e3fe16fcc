/*
 * Plain data holder with an id, URL, title, note, count and extra text.
 */
package com.talvinia.comicsd.model;

public final class Record extends BaseModel
{
    public int id;
    public String url;
    public String title;
    public String note;
    public int count;
    public String extra;
}
