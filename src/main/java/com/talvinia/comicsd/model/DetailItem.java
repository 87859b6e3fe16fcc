/*
 * LinkItem extended with a position, extra text and a selection flag; it has no behaviour.
 */
package com.talvinia.comicsd.model;

public final class DetailItem extends LinkItem
{
    public int position;
    public String extraText;
    public boolean selected;
}
