/*
 * Base text model with title, subtitle, summary, cover, author and URL fields, shared by LinkItem
 * and Source.
 */
package com.talvinia.comicsd.model;

public class TextItem extends BaseModel
{
    public String title;
    public String subtitle;

    public String summary;
    public String cover;
    public String author;
    public String url;
}
