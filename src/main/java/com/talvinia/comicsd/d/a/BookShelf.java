/*
 * Ordered shelf of Source entries in a raw list: addBook appends at the end, and getBook reads by
 * position and casts back to Source.
 */
package com.talvinia.comicsd.d.a;

import com.talvinia.comicsd.model.Source;
import com.talvinia.comicsd.d.ModelBase;

import java.util.ArrayList;
import java.util.List;

public final class BookShelf extends ModelBase {
    public final List items = new ArrayList();

    public final Source getBook(int index) {
        return (Source) items.get(index);
    }

    public final void addBook(Source source) {
        items.add(source);
    }
}
