/*
 * Fetches street.json and appends a DetailItem per entry to data.threads. It maps name to title
 * and logo to cover, and copies url, updateTime and status as text.
 */
package com.talvinia.comicsd.source.api;

import com.talvinia.comicsd.forum.model.ForumData;
import com.talvinia.comicsd.loader.AppSettings;
import com.talvinia.comicsd.model.DetailItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.core.callback.PageChangeListener;
import lib.core.util.HttpClient;

/**
 * The street: books the community posts, fetched from the server into ForumData.threads. The
 * callback gets 0, or -1 with the list left empty.
 */
public final class ComicListFetcher {
    public static void fetchComicList(ForumData data, PageChangeListener<Integer> callback) {
        HttpClient.get(AppSettings.server() + "/street.json", (code, body) -> {
            try {
                // The body is parsed only when code is 0. Threads already in data are kept, and
                // the new ones go after them.
                JSONArray list = new JSONArray(code == 0 ? body : "");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json = list.getJSONObject(i);
                    DetailItem item = new DetailItem();
                    // position is the index within this response, so the third entry gets 2 even
                    // when data already held threads.
                    item.position = i;
                    item.title = json.optString("name");
                    item.url = json.optString("url");
                    item.cover = json.optString("logo");
                    item.updateTime = json.optString("updateTime");
                    item.status = json.optString("status");
                    data.threads.add(item);
                }
                callback.onLoaded(0);
            } catch (JSONException e) {
                // Clearing drops the threads of earlier loads as well as those of this one.
                data.threads.clear();
                callback.onLoaded(-1);
            }
        });
    }
}
