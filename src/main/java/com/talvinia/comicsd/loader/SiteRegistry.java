/*
 * Keeps the parsed sites in a static map keyed by site key, filled by ensureLoaded and register.
 * buildSiteMenu and broadcast join this map with SiteDao's subscriptions, so a subscribed site
 * that is not registered gets no tile and is not searched. findSite looks a site up by key, or
 * else by url prefix.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.ComicItem;
import com.talvinia.comicsd.model.HubTile;
import com.talvinia.comicsd.loader.db.SiteDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import engine.SectionModel;
import engine.Counter;
import lib.core.callback.PageChangeListener;

/**
 * The installed sites, built from the plug-ins SiteDao holds. lastError keeps the last plug-in that
 * could not be parsed until the hub shows it.
 */
public final class SiteRegistry {
    public static String lastError;
    /**
     * A LinkedHashMap, so iteration follows first registration. Registering a key again replaces
     * the site but keeps its place.
     */
    static final Map<String, SourceSite> sites = new LinkedHashMap<>();

    /** Rebuilds every installed site from its stored plug-in. */
    public static void ensureLoaded() {
        sites.clear();
        for (ComicItem item : (List<ComicItem>) SiteDao.getAllSites()) {
            try {
                register(new SourceSite(item.sited));
            } catch (Exception e) {
                // Each failure overwrites the one before, and nothing here clears it, so it
                // survives a later clean reload.
                lastError = item.key + ": " + e;
            }
        }
    }

    public static void register(SourceSite site) {
        sites.put(site.key, site);
    }

    /** A tile for each subscribed site in subscription order, then the store's tile. */
    public static List buildSiteMenu() {
        List menu = new ArrayList();
        for (ComicItem item : (List<ComicItem>) SiteDao.getSubscribedSites()) {
            SourceSite site = sites.get(item.key);
            if (site != null) {
                menu.add(new HubTile(site));
            }
        }
        menu.add(new HubTile(999, "插件", "", R.drawable.ts_shezhi_icon_b));
        return menu;
    }

    /** The site with this key, or the one whose url starts the given url; null when none. */
    public static SourceSite findSite(String keyOrUrl) {
        SourceSite found = sites.get(keyOrUrl);
        for (SourceSite site : sites.values()) {
            // Only the first url match in map order is kept, and sites with an empty url never
            // match. E.g. a site whose url is X is found for X followed by a book path.
            if (found == null && keyOrUrl != null && !site.url.isEmpty() && keyOrUrl.startsWith(site.url)) {
                found = site;
            }
        }
        return found;
    }

    /**
     * Searches every subscribed site but skip into model. The callback runs once, after the last
     * site answers: 0 when any site answered, else the last failure.
     */
    public static void broadcast(SectionModel model, String key, int page, SourceSite skip, PageChangeListener<Integer> callback) {
        Counter counter = new Counter();
        List<SourceSite> targets = new ArrayList<>();
        for (ComicItem item : (List<ComicItem>) SiteDao.getSubscribedSites()) {
            SourceSite site = sites.get(item.key);
            if (site != null && site != skip && !site.search.disabled) {
                targets.add(site);
            }
        }
        // The counts are set before any load starts, so a load that answers at once still sees the
        // full count. total starts at -1 and turns 0 on the first success, so the callback gets -1
        // when every site fails. E.g. codes 1, 0, 1 take value from 3 down to 0, and the callback
        // gets 0.
        counter.value = targets.size();
        counter.total = targets.isEmpty() ? 0 : -1;
        for (SourceSite site : targets) {
            site.load(model, key, page, site.search, code -> {
                counter.value--;
                if (code == 0) {
                    counter.total = 0;
                }
                if (counter.value == 0) {
                    callback.onLoaded(counter.total);
                }
            });
        }
        // With no targets no load runs, so the callback is called here, once, with 0.
        if (targets.isEmpty()) {
            callback.onLoaded(0);
        }
    }
}
