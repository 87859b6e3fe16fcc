/*
 * Tile model for the hub grids. The numeric constructors build shortcut tiles with a chosen code.
 * The SourceSite constructor builds a site tile with code 0, copies the site's label, description
 * and key, and caches the key's hashCode, so a site with a null key throws NullPointerException.
 */
package com.talvinia.comicsd.model;

import com.talvinia.comicsd.loader.SourceSite;

public final class HubTile extends BaseModel
{
    public String label;
    public String desc;
    public String key;
    public int keyHash;
    public int code;
    public int iconRes;

    public HubTile(int code, String label,String desc)
    {
        this.code = code;
        this.label = label;
        this.desc = desc;
    }

    public HubTile(int code, String label, String desc,int iconRes)
    {
        this.code = code;
        this.label = label;
        this.desc = desc;
        this.iconRes=iconRes;
    }

    public HubTile(SourceSite site)
    {
        code = 0;
        label = site.label;
        desc = site.desc;
        key = site.key;
        keyHash = site.key.hashCode();
    }
}
