/*
 * Row click handler for the comic street list. It opens the detail screen for the tapped thread,
 * using the fragment it was created with as the source of navigation. Instances come only from
 * create.
 */
package com.talvinia.comicsd.controller.sns;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.TextItem;

final class StreetItemClickListener implements AdapterView.OnItemClickListener {
    private final StreetBaseFragment streetFragment;

    private StreetItemClickListener(StreetBaseFragment streetFragment) {
        this.streetFragment = streetFragment;
    }

    public static AdapterView.OnItemClickListener create(StreetBaseFragment streetFragment) {
        return new StreetItemClickListener(streetFragment);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes comicList.threads, the list the adapter shows, so the tapped row opens
        // its own thread.
        Navigator.openComicDetail(streetFragment, (TextItem) streetFragment.comicList.threads.get(position));
    }
}
