// Stand-in for the site engine: fetches a section's url over HTTP with its site's headers, builds
// urls from the plug-in's templates ({key}, {page}, {url}) and hands the answer to the model.
package engine;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import lib.core.callback.PageChangeListener;
import lib.core.util.HttpClient;
import lib.core.util.StringUtils;

public abstract class SiteBase {
    public String key;
    public String title;
    public String ua;

    public String getUserAgent() {
        return StringUtils.isEmpty(ua) ? "Mozilla/5.0 (Linux; Android)" : ua;
    }

    public static String expand(String template, String key, int page, String url) {
        if (template == null) {
            return null;
        }
        String text = template.replace("{page}", String.valueOf(page));
        if (url != null) {
            text = text.replace("{url}", url);
        }
        try {
            return key == null ? text : text.replace("{key}", URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page of url in the section (a book, a chapter) as the browser opens it. */
    public String buildUrl(Section node, String url) {
        return expand(node.url, null, 1, url);
    }

    /** Loads url through the section's template. The callback gets 0 once the model holds it. */
    public void load(SectionModel model, boolean reload, String url, Section node, PageChangeListener<Integer> callback) {
        fetch(model, node, expand(node.url, null, 1, url), callback);
    }

    /** Loads one page of a keyword's results (or of a list, with no keyword). */
    public void load(SectionModel model, String key, int page, Section node, PageChangeListener<Integer> callback) {
        fetch(model, node, expand(node.url, key, page, null), callback);
    }

    /** One of several loads sharing counter: the callback runs once, when the last one ends. */
    public void load(SectionModel model, boolean reload, Counter counter, String url, Section node, PageChangeListener<Integer> callback) {
        counter.value++;
        load(model, reload, url, node, code -> {
            counter.value--;
            if (code != 0) {
                counter.total = code;
            }
            if (counter.value == 0) {
                callback.onLoaded(counter.total);
            }
        });
    }

    private static void fetch(SectionModel model, Section node, String url, PageChangeListener<Integer> callback) {
        model.loadConfig(node);
        if (StringUtils.isEmpty(url)) {
            callback.onLoaded(0);
            return;
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", StringUtils.isEmpty(node.userAgent) ? node.source.getUserAgent() : node.userAgent);
        if (!StringUtils.isEmpty(node.getCookie())) {
            headers.put("Cookie", node.getCookie());
        }
        if (node.needsReferer()) {
            headers.put("Referer", node.refererFor(url));
        }
        HttpClient.get(url, headers, node.getEncoding(), (code, body) -> {
            if (code == 0) {
                try {
                    model.loadJson(node, body);
                } catch (RuntimeException e) {
                    code = -2;
                }
            }
            callback.onLoaded(code);
        });
    }
}
