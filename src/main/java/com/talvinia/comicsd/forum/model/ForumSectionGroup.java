/*
 * Model exposing three fixed Shortcut entries, built with ids 2, 3 and 4, both as named fields
 * and, in that order, in the sections list.
 */
package com.talvinia.comicsd.forum.model;

import com.talvinia.comicsd.model.Shortcut;
import com.talvinia.comicsd.d.ModelBase;

import java.util.ArrayList;
import java.util.List;

public final class ForumSectionGroup extends ModelBase {
    public Shortcut firstSection=new Shortcut(2,"吐槽室");
    public Shortcut secondSection=new Shortcut(3,"圈子");
    public Shortcut thirdSection=new Shortcut(4,"人");

    public List sections =new ArrayList();

    /**
     * The list gets the same objects the fields point to, so changing a field's Shortcut shows up
     * in the list too.
     */
    public ForumSectionGroup(){
        sections.add(firstSection);
        sections.add(secondSection);
        sections.add(thirdSection);
    }
}
