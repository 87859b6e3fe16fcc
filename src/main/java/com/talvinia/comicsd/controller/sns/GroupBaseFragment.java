/*
 * Base for one group's screen. onStart writes group.name into headerTitle, so group must be set
 * and headerTitle bound before the fragment starts.
 */
package com.talvinia.comicsd.controller.sns;

import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.model.Book;
import com.talvinia.comicsd.widget.UCHeaderTitle;

public class GroupBaseFragment extends BaseFragment {
    UCHeaderTitle headerTitle;

    public Book group;


    @Override
    public void onStart() {
        super.onStart();

        headerTitle.setText(group.name);
    }
}
