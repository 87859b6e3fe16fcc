/*
 * Sets the server property before the hub is built, since AppSettings reads it on each request.
 * Idling the main looper lets posted work run before the decor view is drawn into an ARGB bitmap
 * of its own size. NATIVE graphics mode is what makes this drawing produce real pixels.
 */
package com.talvinia.comicsd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talvinia.comicsd.controller.HubNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StubServer;

/**
 * The start command: starts the stub server, launches the hub as the launcher does and saves a
 * screenshot of it to target/hub.png. Not part of the test run (mvn test -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("comicsd.server", server.baseUrl());
        HubNavigationActivity activity = Robolectric.buildActivity(HubNavigationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/hub.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Hub screenshot: target/hub.png, stub server at " + server.baseUrl());
        server.stop();
    }
}
