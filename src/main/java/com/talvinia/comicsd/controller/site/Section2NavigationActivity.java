/*
 * Shows one section's HTML in a WebView, driven by the static Section2Page sharedState, which must
 * be filled before launch and is cleared on Back. onCreate records the screen size, links
 * sharedState to this activity, sets the WebView encoding and enables JavaScript, then asks
 * sharedState.owner to load the section and put the result in the WebView. A tap near the screen
 * centre toggles the footer bar, and the source button opens the section's address in a browser.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvinia.comicsd.App;
import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.R;
import com.talvinia.comicsd.controller.BaseActivity;
import com.talvinia.comicsd.d.b.Section2Page;
import com.talvinia.comicsd.widget.UCBlock;
import com.talvinia.comicsd.widget.UCFooterBar;

public class Section2NavigationActivity extends BaseActivity {
    public static Section2Page sharedState;

    WebView webView;
    TextView hintText;
    UCFooterBar footerBar;
    UCBlock srcButton;

    /**
     * Display size in pixels, taken in onCreate. The touch listener reads these through
     * sharedState.navigationActivity to find the centre zone.
     */
    public int screenWidth,screenHeight;

    boolean loaded = false;
    /**
     * Coordinates of the last ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    int touchDownX = 0;
    int touchDownY = 0;

    @Override
    public void onBackPressed() {
        // The static state and the WebView are released before the activity finishes. The
        // isFinishing check in the load callback keeps it from using them once Back has run.
        sharedState = null;
        webView.destroy();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section2_navigation);

        DisplayMetrics dm = App.getAppContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        sharedState.navigationActivity = this;

        webView = (WebView) findViewById(R.id.webView);
        hintText = (TextView) this.findViewById(R.id.hintText);
        footerBar = (UCFooterBar) this.findViewById(R.id.footerBar);
        srcButton = (UCBlock) this.findViewById(R.id.srcBtn);

        hintText.setText(sharedState.section.title);
        WebSettings setting = webView.getSettings();
        // The same encoding is passed again to loadDataWithBaseURL when the HTML arrives.
        setting.setDefaultTextEncodingName(sharedState.owner.section.getEncoding());
        setting.setJavaScriptEnabled(true);

        sharedState.owner.load(sharedState, false, sharedState.section.url, sharedState.owner.section, state -> {
            // State 0 means the section HTML is ready. It is loaded with an empty base URL and the
            // node's encoding, unless Back has already cleared sharedState and the WebView.
            if(state == 0 && !isFinishing()) {
                webView.loadDataWithBaseURL("", sharedState.label, "text/html", sharedState.owner.section.getEncoding(), "");
            }
        });

        //点击屏幕中部时切换底栏
        webView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
            }
            if (action == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Movement of up to 10px either way counts as a tap. Anything larger is treated as
                // a swipe or scroll and ignored.
                if (Math.abs(touchDownX - x) <= 10 && Math.abs(touchDownY - y) <= 10) {
                    Section2NavigationActivity activity = sharedState.navigationActivity;
                    // The zone reaches a sixth of the width and a quarter of the height on either
                    // side of centre. For example, on a 1080x1920 display a tap toggles the bar
                    // only if |x-540| < 180 and |y-960| < 480.
                    int center_x = activity.screenWidth / 2;
                    int center_y = activity.screenHeight / 2;
                    int max_w = activity.screenWidth / 6;
                    int max_h = activity.screenHeight / 4;
                    if (Math.abs(x - center_x) < max_w && Math.abs(y - center_y) < max_h) {
                        if (activity.footerBar.getVisibility() == View.GONE) {
                            activity.footerBar.setVisibility(View.VISIBLE);
                        } else {
                            activity.footerBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Returning false leaves the event to the WebView, so scrolling and link taps still
            // work.
            return false;
        });
        // The browser address is rebuilt by owner.buildUrl from the node and the section url, not
        // read from the WebView.
        srcButton.setOnClickListener(v -> Navigator.openInBrowser(this, sharedState.owner.buildUrl(sharedState.owner.section, sharedState.section.url)));
    }
}
