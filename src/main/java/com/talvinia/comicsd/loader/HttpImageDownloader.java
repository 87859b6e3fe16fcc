/*
 * Image downloader for the image loader that opens plain HttpURLConnections with a 10 s connect
 * timeout and a 30 s read timeout. It adds the per-site request headers carried in the
 * ImageRequest that is passed as the download extra.
 */
package com.talvinia.comicsd.loader;

import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import engine.Section;
import lib.core.util.StringUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpImageDownloader extends BaseImageDownloader {
    public HttpImageDownloader(Context context) {
        super(context, 10000, 30000);
    }

    @Override
    protected final HttpURLConnection createConnection(String url, Object extra) throws IOException {
        // Uri.encode escapes every character outside the allowed set, so spaces and non-ASCII text
        // are percent-encoded while URL delimiters and existing % escapes pass through. For
        // example, "a b.jpg" becomes "a%20b.jpg".
        String encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
        HttpURLConnection conn = (HttpURLConnection) new URL(encodedUrl).openConnection();
        conn.setConnectTimeout(this.connectTimeout);
        conn.setReadTimeout(this.readTimeout);
        // extra is the ImageRequest from extraForDownloader; without it no site headers are set.
        if (extra != null) {
            ImageRequest request = (ImageRequest) extra;
            Section site = request.site;
            // An empty site userAgent falls back to the source's default user agent.
            conn.setRequestProperty("User-Agent", StringUtils.isEmpty(site.userAgent) ? site.source.getUserAgent() : site.userAgent);

            // The Cookie header is sent only when the site's cookie string contains the lowercase
            // text "cookie". A null cookie sends no Cookie header.
            boolean flag = site.cookie != null && site.cookie.indexOf("cookie") >= 0;

            if (flag) {
                conn.setRequestProperty("Cookie", request.site.getCookie());
            }

            // The Referer value is the page computed by site.refererFor when the request was
            // built.
            if (request.site.needsReferer()) {
                conn.setRequestProperty("Referer", request.referer);
            }
        }
        return conn;
    }
}
