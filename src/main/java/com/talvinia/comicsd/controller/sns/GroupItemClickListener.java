package com.talvinia.comicsd.controller.sns;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.Book;

/**
 * Maps a tapped row to its group and opens a GroupFragment for it.
 */
final class GroupItemClickListener implements AdapterView.OnItemClickListener {

    private final GroupListFragment groupFragment;

    private GroupItemClickListener(GroupListFragment groupFragment) {
        this.groupFragment = groupFragment;
    }

    public static AdapterView.OnItemClickListener create(GroupListFragment groupFragment) {
        return new GroupItemClickListener(groupFragment);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes groupList.entries, the same list the adapter shows, so rows match
        // entries one to one.
        Book entity = (Book) groupFragment.groupList.entries.get(position);

        GroupFragment groupFragment1 = new GroupFragment();
        // Must be set before showFragment, because GroupBaseFragment.onStart reads group.name.
        groupFragment1.group = entity;
        Navigator.pushFragment(groupFragment, groupFragment1);
    }
}
