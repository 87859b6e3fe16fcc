/*
 * Plain data holder for a stored book: name, path, timestamps, cover, description, hash, size,
 * page count, rating and tags, with no logic.
 */
package com.talvinia.comicsd.model;

public final class Book extends BaseModel
{
    public String name;
    public String path;
    public long createdTime;
    public long updatedTime;

    public String coverUrl;

    public String description;
    public String hash;
    public long size;
    public int pageCount;

    public int rating;
    public String tags;
}
