/*
 * TextItem extended with link, label, icon, section, time, status and source-title fields; it has
 * no behaviour.
 */
package com.talvinia.comicsd.model;

public class LinkItem extends TextItem
{
    public String link;

    public String label;
    public String icon;
    public String newSection;
    public String updateTime;
    public String status;
    public String sourceTitle;
}
