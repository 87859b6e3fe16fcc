/*
 * Message-list entry whose kind selects the screen ShortcutClickListener opens. The no-argument
 * constructor leaves kind at 0, which opens ChatFragment.
 */
package com.talvinia.comicsd.model;

public final class Shortcut extends BaseModel
{
    public String name;
    public int kind;

    public Shortcut(){

    }
    public Shortcut(int kind,String name){
        this.kind=kind;
        this.name=name;
    }
}
