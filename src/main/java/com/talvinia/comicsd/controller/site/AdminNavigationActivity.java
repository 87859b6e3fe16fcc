/*
 * Screen for site administration. It inflates the admin navigation layout and, each time it is
 * created, asks Navigator to show a new SiteAdminFragment in it.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Bundle;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.R;
import com.talvinia.comicsd.controller.BaseActivity;

public class AdminNavigationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_navigation);

        Navigator.showFragment(this,new SiteAdminFragment());
    }

}
