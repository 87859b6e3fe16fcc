/*
 * Row click handler for the group list. It takes the tapped group from the fragment's catalog and
 * pushes a GroupFragment that shows it. Instances are built only through create.
 */
package com.talvinia.comicsd.controller.sns;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.Book;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {

    private final GroupListFragment listFragment;

    private GroupItemClickListener(GroupListFragment listFragment) {
        this.listFragment = listFragment;
    }

    public static AdapterView.OnItemClickListener create(GroupListFragment listFragment) {
        return new GroupItemClickListener(listFragment);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes groupList.entries, the same list the adapter was given, so the tapped
        // row and the group match.
        Book group = (Book) listFragment.groupList.entries.get(position);

        GroupFragment groupFragment = new GroupFragment();
        // Must be set before pushFragment, because GroupBaseFragment.onStart reads group.name.
        groupFragment.group = group;
        Navigator.pushFragment(listFragment, groupFragment);
    }
}
