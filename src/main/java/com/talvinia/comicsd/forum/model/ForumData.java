/*
 * Holds a forum's start, end and update times plus untyped lists of threads, members and tags.
 */
package com.talvinia.comicsd.forum.model;

import java.util.ArrayList;
import java.util.List;

public final class ForumData {
    public long startTime=0L;
    public long endTime=0L;
    public long updateTime=0L;

    public List threads =new ArrayList();
    public List members =new ArrayList();
    public List tags =new ArrayList();
}
