/*
 * Handles the download of one plug-in text. On code 0 it parses the text, saves it through SiteDao
 * and registers the site, in that order, so text that fails to parse is neither saved nor
 * registered.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.loader.db.SiteDao;

import org.json.JSONException;

import lib.core.callback.PairCallback;
import lib.core.util.HttpClient;

/**
 * Installs a downloaded plug-in: parses it, stores its text and registers the site, then hands
 * on (0, site), or (-1, null) when it could not be had or parsed.
 */
public final class SiteAddCallback implements HttpClient.Callback {
    private final PairCallback callback;

    public SiteAddCallback(PairCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String body) {
        SourceSite site = null;
        try {
            if (code == 0) {
                site = new SourceSite(body);
                SiteDao.saveSite(site, body);
                SiteRegistry.register(site);
            }
        } catch (JSONException e) {
            site = null;
        }
        // The result code depends only on whether a site was produced.
        callback.accept(site == null ? -1 : 0, site);
    }
}
