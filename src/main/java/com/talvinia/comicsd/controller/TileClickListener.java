/*
 * Click handler shared by site tiles and shortcut tiles: the HubTile in the view's tag chooses the
 * destination by its code. Code 0 marks a site tile and opens that site's main page. The other
 * known codes push a fixed screen, except 999, which starts a separate activity.
 */
package com.talvinia.comicsd.controller;

import android.content.Intent;
import android.view.View;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.HubTile;
import com.talvinia.comicsd.controller.other.SettingsFragment;
import com.talvinia.comicsd.controller.fragment.HistoryFragment;
import com.talvinia.comicsd.controller.fragment.LikedFragment;
import com.talvinia.comicsd.controller.fragment.LocalFragment;
import com.talvinia.comicsd.controller.site.AdminNavigationActivity;
import com.talvinia.comicsd.controller.site.SiteMainPage;
import com.talvinia.comicsd.controller.sns.FriendsFragment;
import com.talvinia.comicsd.controller.sns.StreetFragment;

final class TileClickListener implements View.OnClickListener {
    private final HubFragment hub;

    private TileClickListener(HubFragment hub){
        this.hub = hub;
    }

    public static View.OnClickListener create(HubFragment hub) {
        return new TileClickListener(hub);
    }

    @Override
    public final void onClick(View view) {
        HubTile item = (HubTile) view.getTag();

        int code = item.code;

        // Site tiles built by HubTile(SourceSite) have code 0; the page receives the tile's key to
        // identify the site.
        if (code == 0) {
            SiteMainPage page = new SiteMainPage();
            page.siteKey=item.key;

            Navigator.pushFragment(this.hub, page);
        } else {
            // These codes match the shortcut tiles created in HubFragment; for example, 97 opens
            // LocalFragment. Codes with no case, such as 84, are ignored.
            switch (code) {
                case 85: {
                    Navigator.pushFragment(this.hub,new FriendsFragment());
                    break;
                }
                case 88: {
                    Navigator.pushFragment(this.hub,new SettingsFragment());
                    break;
                }
                case 96: {
                    Navigator.pushFragment(this.hub,new StreetFragment());
                    break;
                }
                case 97: {
                    Navigator.pushFragment(this.hub, new LocalFragment());
                    break;
                }
                case 98: {
                    Navigator.pushFragment(this.hub, new HistoryFragment());
                    break;
                }
                case 99: {
                    Navigator.pushFragment(this.hub, new LikedFragment());
                    break;
                }
                // Unlike the other cases, this launches AdminNavigationActivity as a new activity
                // from the hub's cached activity instead of pushing a fragment.
                case 999: {
                    BaseActivity act = this.hub.activity;

                    Intent intent = new Intent(act, AdminNavigationActivity.class);
                    act.startActivity(intent);
                }
            }
        }
    }

}
