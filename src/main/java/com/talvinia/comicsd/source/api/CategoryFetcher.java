/*
 * Fetches groups.json and appends one Book per entry to catalog.entries, taking name as is,
 * description from intro and cover from logo.
 */
package com.talvinia.comicsd.source.api;

import com.talvinia.comicsd.d.Catalog;
import com.talvinia.comicsd.loader.AppSettings;
import com.talvinia.comicsd.model.Book;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.core.callback.PageChangeListener;
import lib.core.util.HttpClient;

/**
 * The reader groups, fetched from the server into Catalog.entries. The callback gets 0, or -1
 * with the list left empty.
 */
public final class CategoryFetcher {
    public static void fetchCategories(Catalog catalog, PageChangeListener<Integer> callback) {
        HttpClient.get(AppSettings.server() + "/groups.json", (code, body) -> {
            try {
                // The body is parsed only when code is 0. New entries are appended after whatever
                // the catalog already holds.
                JSONArray list = new JSONArray(code == 0 ? body : "");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json = list.getJSONObject(i);
                    Book group = new Book();
                    group.name = json.optString("name");
                    group.description = json.optString("intro");
                    group.coverUrl = json.optString("logo");
                    catalog.entries.add(group);
                }
                // timestamp is set only after every entry has parsed. A failure clears all
                // entries, older ones included, and leaves timestamp unchanged.
                catalog.timestamp = System.currentTimeMillis();
                callback.onLoaded(0);
            } catch (JSONException e) {
                catalog.entries.clear();
                callback.onLoaded(-1);
            }
        });
    }
}
