/*
 * Shows one section page in a WebView. onCreate needs the static sharedData set beforehand; it
 * shows the title, applies the site's encoding, JavaScript and a fixed user agent, and loads the
 * section url. A tap near the screen centre toggles the footer bar, and the source button opens
 * the built url in a browser.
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
import com.talvinia.comicsd.d.b.Section3Page;
import com.talvinia.comicsd.widget.UCBlock;
import com.talvinia.comicsd.widget.UCFooterBar;

public final class Section3NavigationActivity extends BaseActivity {
    /**
     * 传递数据
     */
    public static Section3Page sharedData;

    /**
     * 视图组件
     */
    WebView webView;
    TextView hintText;
    UCFooterBar footerBar;
    UCBlock srcButton;

    /**
     * 当前数据
     */
    int touchDownX;//按下位置
    /**
     * Y of the last ACTION_DOWN, paired with touchDownX to tell a tap from a drag.
     */
    int touchDownY;

    public int screenWidth;//屏幕宽
    public int screenHeight;//屏幕高

    @Override
    public final void onBackPressed() {
        // Cleared first so the static field no longer holds this page's data once it closes; the
        // web view is destroyed before super finishes the activity.
        sharedData = null;
        webView.destroy();

        super.onBackPressed();
    }
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section3_navigation);

        //
        //获取全局数据及初始化
        //
        DisplayMetrics metrics = App.getAppContext().getResources().getDisplayMetrics();

        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;


        // Links the shared page back to this activity, which the touch listener reaches through
        // it; sharedData must be non-null here.
        sharedData.navigationActivity = this;

        //
        //初始化视图
        //
        this.webView = (WebView) findViewById(R.id.webView);
        this.hintText = (TextView) findViewById(R.id.hintText);
        this.footerBar = (UCFooterBar) findViewById(R.id.footerBar);
        this.srcButton = (UCBlock) findViewById(R.id.srcBtn);

        this.hintText.setText(sharedData.section.title);

        WebSettings ws = this.webView.getSettings();
        // Used for pages that declare no charset, taken from the owning site section.
        ws.setDefaultTextEncodingName(sharedData.owner.section.getEncoding());
        ws.setJavaScriptEnabled(true);
        String ua = "Mozilla/5.0 (Linux; U; Android 5.1.1; zh-cn; Nexus 5 Build/LMY48B) AppleWebKit/537.36 (KHTML, like Gecko)Version/4.0 MQQBrowser/6.0 Mobile Safari/537.36";
        ws.setUserAgentString(ua);

        this.webView.loadUrl(sharedData.section.url);
        this.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchAction = event.getAction();
                if (touchAction == MotionEvent.ACTION_DOWN) {
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                }

                if (touchAction == MotionEvent.ACTION_UP) {
                    int evX = (int) event.getX();
                    int evY = (int) event.getY();
                    // More than 10px of travel either way counts as a swipe or scroll, not a tap.
                    if (Math.abs(touchDownX - evX) > 10 || Math.abs(touchDownY - evY) > 10) {
                        return false;
                    }

                    //点击屏幕中央区域时切换底栏显示
                    Section3NavigationActivity activity = sharedData.navigationActivity;
                    // Centre box reaches a sixth of the width and a quarter of the height each
                    // way, e.g. on 1080x1920 it takes x 361..719 and y 481..1439.
                    int centerX = activity.screenWidth / 2;
                    int centerY = activity.screenHeight / 2;
                    int rangeX = activity.screenWidth / 6;
                    int rangeY = activity.screenHeight / 4;
                    if (Math.abs(evX - centerX) < rangeX && Math.abs(evY - centerY) < rangeY) {
                        if (activity.footerBar.getVisibility() == View.GONE) {
                            activity.footerBar.setVisibility(View.VISIBLE);
                        } else {
                            activity.footerBar.setVisibility(View.GONE);
                        }
                    }
                }

                // Returning false leaves the event to the WebView, so scrolling and links still
                // work.
                return false;
            }
        });

        this.srcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens, outside the app, the address the owner builds from its site section and
                // the section url.
                Navigator.openInBrowser(Section3NavigationActivity.this, sharedData.owner.buildUrl(sharedData.owner.section, sharedData.section.url));
            }
        });
    }
}
