/*
 * Immutable pair of a display text and an int value; the constructor takes the text first.
 */
package com.talvinia.comicsd.model;

public final class IntLabel extends BaseModel
{
    public final int value;
    public final String text;
    public IntLabel(String text, int val)
    {
        value=val;
        this.text=text;
    }
}
