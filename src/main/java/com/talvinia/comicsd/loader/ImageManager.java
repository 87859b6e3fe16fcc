/*
 * Configures the single shared Universal Image Loader instance and wraps its display and
 * background-load calls. init must run before the other methods. The site-aware methods pack the
 * referring page and the site into an ImageRequest carried as the downloader extra.
 * HttpImageDownloader reads that extra to set headers, and results go to ImageCallbackAdapter or
 * StatusImageCallback.
 */
package com.talvinia.comicsd.loader;

import android.content.Context;
import android.widget.ImageView;

import com.talvinia.comicsd.model.IntLabel;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import engine.Section;
import lib.core.callback.ResultListener;

import java.io.File;

public final class ImageManager {
    private static ImageLoader imageLoader = ImageLoader.getInstance();

    public static void init(Context context) {
        // External app storage can be unavailable and return null, in which case the internal
        // files directory is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }

        File cacheDir = new File(dir, "comicsd_image");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Five worker threads run at priority 3 with a first-in first-out queue. Only one decoded
        // size per URI is kept in memory, and the weak memory cache lets the garbage collector
        // drop cached bitmaps.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(5)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .diskCache(new UnlimitedDiskCache(cacheDir, null, new Md5FileNameGenerator()))
                .defaultDisplayImageOptions(options)
                ;

        // Replacing the default downloader is what makes the per-site headers apply to every load.
        builder.imageDownloader(new HttpImageDownloader(context));
        imageLoader.init(builder.build());
    }

    public static void displayImage(ImageView imageView, Section site, String key, IntLabel item, ResultListener callback) {
        ImageRequest request = new ImageRequest();
        request.key = key;
        // The image URI is item.text, while key is the page used to build the Referer.
        request.referer = site.refererFor(key);
        request.site = site;

        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .extraForDownloader(request)
                .build();

        // ImageViewAware wraps the view, so a newer request on the same view supersedes an older
        // one.
        imageLoader.displayImage(item.text, new ImageViewAware(imageView), displayOptions, new ImageCallbackAdapter(callback, item));
    }

    public static void displayImage(ImageView imageView, String uri) {
        // Without options, the defaults from init apply, and they carry no extra, so no site
        // headers are sent.
        imageLoader.displayImage(uri, new ImageViewAware(imageView), null, null);
    }

    /**
     * Loads an image into the caches without a view, and reports status 0, -1 or -2 to the
     * listener through StatusImageCallback.
     */
    public static void prefetchImage(Section site, String key, IntLabel item, ResultListener listener) {
        ImageRequest request = new ImageRequest();
        request.key = key;
        request.referer = site.refererFor(key);
        request.site = site;

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .extraForDownloader(request)
                .build();

        imageLoader.loadImage(item.text, options, new StatusImageCallback(listener, item));
    }
}
