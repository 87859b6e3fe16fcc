// Stand-in for the site engine: one section of a site plug-in (a home panel, search, tag, book or
// chapter), with its url template, its config entries and the request headers of its site.
package engine;

import java.util.ArrayList;
import java.util.List;

import lib.core.util.StringUtils;

public final class Section {
    public SiteBase source;
    public String name;
    public String title;
    public String url;
    public String logo;
    public boolean disabled;
    /** Search: whether a keyword goes to the search across all sites rather than this one. */
    public boolean globalSearch;
    /** Width over height of the panel's covers; 0 keeps the layout's size. */
    public float ratio;
    public List<Section> children = new ArrayList<>();

    public String userAgent;
    public String cookie;
    public String referer;
    public String encoding;

    public String getEncoding() {
        return StringUtils.isEmpty(encoding) ? "utf-8" : encoding;
    }

    public String getCookie() {
        return cookie;
    }

    public boolean needsReferer() {
        return !StringUtils.isEmpty(referer);
    }

    /** The referer template with {url} replaced by the page the request belongs to. */
    public String refererFor(String url) {
        return SiteBase.expand(referer, null, 1, url);
    }
}
