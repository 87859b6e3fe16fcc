/*
 * Parses a plug-in's JSON text into a site: first the top-level identity fields, then one Section
 * per known block, each built by node whether or not the text has that block. The enabled hots,
 * updates and tags panels also go into home. key, title, ua and buildUrl come from SiteBase, and
 * getBookKey relies on buildUrl.
 */
package com.talvinia.comicsd.loader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import engine.Section;
import engine.HomeSection;
import engine.SiteBase;

/**
 * A site parsed from its plug-in text (the format is in stubs/README.md): its identity, its home
 * panels, and the search, tag, book and chapter sections the engine loads.
 */
public final class SourceSite extends SiteBase {
    public int ver;
    public int viewType;
    public String intro;
    public String logo;
    public String label;
    public String desc;
    public String url;

    public final HomeSection home = new HomeSection();
    public final Section hots;
    public final Section updates;
    public final Section tags;
    public final Section search;
    public final Section tag;
    public final Section book;
    public final Section section;

    public SourceSite(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        // key is the only required field: without it, JSONException reaches the caller. title
        // falls back to key and label to title, so a text with only key demo1 gives both the value
        // demo1.
        key = json.getString("key");
        ver = json.optInt("ver");
        title = json.optString("title", key);
        intro = json.optString("intro");
        logo = json.optString("logo");
        label = json.optString("label", title);
        desc = json.optString("desc");
        url = json.optString("url");
        viewType = json.optInt("viewType", 1);
        ua = json.optString("ua");

        hots = node(json, "hots");
        updates = node(json, "updates");
        tags = node(json, "tags");
        search = node(json, "search");
        tag = node(json, "tag");
        book = node(json, "book");
        section = node(json, "section");

        // Only these three blocks can become home panels. They are added in this order, under
        // their names.
        for (Section panel : new Section[]{hots, updates, tags}) {
            if (!panel.disabled) {
                home.nodes.put(panel.name, panel);
            }
        }
    }

    private Section node(JSONObject json, String name) throws JSONException {
        JSONObject config = json.optJSONObject(name);
        Section node = new Section();
        node.source = this;
        node.name = name;
        // A missing block still yields a Section, marked disabled. Callers therefore test disabled
        // rather than null, as broadcast does with search.
        node.disabled = config == null || config.optBoolean("disabled");
        if (config != null) {
            node.title = config.optString("title");
            node.url = config.optString("url");
            node.globalSearch = config.optBoolean("global");
            node.ratio = (float) config.optDouble("ratio", 0);
            JSONArray items = config.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Section child = new Section();
                // Children keep only name, url and logo. The request settings below are set on the
                // parent alone.
                child.name = item.optString("name");
                child.url = item.optString("url");
                child.logo = item.optString("logo");
                node.children.add(child);
            }
        }
        // These come from the top level of the text, so every section of a site shares one user
        // agent, cookie, referer and encoding.
        node.userAgent = json.optString("ua");
        node.cookie = json.optString("cookie");
        node.referer = json.optString("referer");
        node.encoding = json.optString("encoding");
        return node;
    }

    /**
     * The literal is the receiver, so a section with a null name gives false.
     */
    public static boolean isHots(Section section) {
        return "hots".equals(section.name);
    }

    public static boolean isUpdates(Section section) {
        return "updates".equals(section.name);
    }

    public static boolean isTags(Section section) {
        return "tags".equals(section.name);
    }

    public static boolean isBook(Section section) {
        return "book".equals(section.name);
    }

    /** The key of a book of this site in the books table. */
    public String getBookKey(Section node, String bookUrl) {
        // E.g. key demo1 and a built url U give demo1:U.
        return key + ":" + buildUrl(node, bookUrl);
    }
}
