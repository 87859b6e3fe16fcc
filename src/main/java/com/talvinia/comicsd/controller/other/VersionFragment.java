/*
 * Base for screens that show the version. onStart writes a prefixed version name into versionText,
 * which a subclass must bind before then.
 */
package com.talvinia.comicsd.controller.other;

import android.widget.TextView;

import com.talvinia.comicsd.AppVersion;
import com.talvinia.comicsd.controller.BaseFragment;

public class VersionFragment extends BaseFragment {
    TextView versionText;

    @Override
    public void onStart() {
        super.onStart();

        versionText.setText("版本：" + AppVersion.getVersionName());
    }

}
