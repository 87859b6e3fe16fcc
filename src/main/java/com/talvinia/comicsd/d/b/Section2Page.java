/*
 * Links a Section2NavigationActivity to its source site, chapter record and book catalog, and
 * stores the string passed to loadJson as the label without parsing it; loadConfig does nothing.
 */
package com.talvinia.comicsd.d.b;

import com.talvinia.comicsd.model.Record;
import com.talvinia.comicsd.controller.site.Section2NavigationActivity;
import com.talvinia.comicsd.d.ModelBase;
import com.talvinia.comicsd.loader.SourceSite;

public final class Section2Page extends ModelBase implements engine.SectionModel {
    public Section2NavigationActivity navigationActivity;
    public SourceSite owner;
    public String label;
    public Record section;
    public BookDetail catalog;

    @Override
    public final void loadConfig(engine.Section section) {
    }

    @Override
    public final void loadJson(engine.Section section, String label) {
        this.label = label;
    }
}
