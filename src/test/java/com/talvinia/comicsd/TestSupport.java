/*
 * Shared fixture for the Robolectric tests. It starts one stub server per JVM, on first use, and
 * before each test points the app at it, swaps Prefs and the DAO database helpers to the current
 * application, and rebuilds SiteRegistry. Its helpers install plug-ins as the store would, fetch
 * raw text, reach the top fragment, and advance the main looper until a condition holds.
 */
package com.talvinia.comicsd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talvinia.comicsd.controller.HubNavigationActivity;
import com.talvinia.comicsd.loader.AppSettings;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.loader.db.SiteDao;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.core.util.Prefs;
import server.StubServer;

/** The stub server the tests share, and a fresh app state for each test. */
public final class TestSupport {
    public static StubServer server;

    /** Points the app at the stub server and gives the static stores this test's app. */
    public static void setUp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set on every call because a test may point the property elsewhere.
        System.setProperty("comicsd.server", server.baseUrl());
        Prefs.preferences = App.getPreferences("settings");
        // Robolectric makes a new application for each test, so the static stores would otherwise
        // keep objects tied to an earlier test's application.
        renew("com.talvinia.comicsd.loader.db.SiteDao", "com.talvinia.comicsd.loader.db.SiteDbHelper");
        renew("com.talvinia.comicsd.loader.db.BookDao", "com.talvinia.comicsd.loader.db.ComicDbHelper");
        SiteRegistry.ensureLoaded();
        // Cleared after the reload, since ensureLoaded may set it and never clears it.
        SiteRegistry.lastError = null;
    }

    /** Installs and subscribes a site of the stub server, as the store does. */
    public static SourceSite install(String key) throws Exception {
        String text = fetch(server.baseUrl() + "/comicsd/" + key);
        SourceSite site = new SourceSite(text);
        // Saves, subscribes and registers, in that order, without the store screen or a download
        // callback.
        SiteDao.saveSite(site, text);
        SiteDao.subscribe(key);
        SiteRegistry.register(site);
        return site;
    }

    /** The fragment on top in the activity's frame. */
    public static <T> T top(Activity activity) {
        // Running queued work first lets pending fragment transactions finish before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The hub with its first page built, past its delayed start checks. */
    public static HubNavigationActivity hub() throws InterruptedException {
        HubNavigationActivity hub = Robolectric.buildActivity(HubNavigationActivity.class).setup().get();
        // Set before the clock advances, so delayed start work that runs during idleFor finds the
        // current version name saved.
        AppSettings.setSavedVersion(AppVersion.getVersionName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return hub;
    }

    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void renew(String dao, String helper) throws Exception {
        Constructor<?> constructor = Class.forName(helper).getDeclaredConstructor(android.content.Context.class);
        constructor.setAccessible(true);
        Field field = Class.forName(dao).getDeclaredField("dbHelper");
        field.setAccessible(true);
        ((android.database.sqlite.SQLiteOpenHelper) field.get(null)).close();
        field.set(null, constructor.newInstance(App.getAppContext()));
    }

    /** Runs the main looper, clock included, until done holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the looper clock by 50 ms and sleeps 10 ms of real time, so that
            // network threads can answer. The ten-second limit counts real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
