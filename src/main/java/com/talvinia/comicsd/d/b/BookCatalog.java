/*
 * Holds three lists for a source's front page: hot sources as TextItem, tags as Account and recent
 * updates as LinkItem. They are filled either from a section's configured children or from a JSON
 * array fetched for that section. SourceSite's isHots, isTags and isUpdates checks choose which
 * list a section feeds, and a section that matches none leaves every list untouched. Entries are
 * only appended, after an optional clear, so each list keeps the order of its input.
 */
package com.talvinia.comicsd.d.b;

import com.talvinia.comicsd.model.Account;
import com.talvinia.comicsd.model.LinkItem;
import com.talvinia.comicsd.model.TextItem;
import com.talvinia.comicsd.d.ModelBase;
import com.talvinia.comicsd.loader.SourceSite;

import lib.core.util.JsonNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍目录部件
 * <p>
 * JSON 结构：
 * <pre>
 * [
 *   { "name": "...",
 *     "url": "...",
 *     "logo": "..." },
 *   ...
 * ]
 * </pre>
 *
 * 用于：
 * <ul>
 *   <li>热门标签列表 → Account[]</li>
 *   <li>热门源列表 → TextItem[]</li>
 *   <li>最近更新列表 → LinkItem[]</li>
 * </ul>
 *
 */
public final class BookCatalog extends ModelBase implements engine.SectionModel {

    // ── 数据列表 ──
    /** 热门标签列表（Account 类型） */
    public final List tags = new ArrayList();
    /** 热门源列表（TextItem 类型） */
    public final List sources = new ArrayList();
    /** 最近更新列表（LinkItem 类型） */
    public final List updates = new ArrayList();

    @Override
    public final void loadConfig(engine.Section section) {
        // Configured children replace the list outright, and it is cleared even when there are no
        // children, unlike in loadJson. Updates have no branch here, so they only ever come from
        // JSON.
        if (SourceSite.isHots(section)) {
            sources.clear();
            for (engine.Section s : section.children) {
                TextItem textItem = new TextItem();
                textItem.title = s.name;
                textItem.url = s.url;
                textItem.cover = s.logo;
                sources.add(textItem);
            }
        } else if (SourceSite.isTags(section)) {
            tags.clear();
            for (engine.Section s : section.children) {
                tags.add(new Account(s.name, s.url));
            }
        }
    }

    /**
     * The branches are tested in order, so a section that passes isHots is treated as hot sources
     * even if it would also pass a later check.
     */
    @Override
    public final void loadJson(engine.Section section, String json) {
        JsonNode array = JsonNode.parse(json).asArray();

        if (SourceSite.isHots(section)) {
            // An empty array keeps the earlier entries instead of wiping the list, so an empty
            // response still leaves the old data shown.
            if (array.count() > 0) {
                sources.clear();
            }
            for (JsonNode node : array) {
                TextItem textItem = new TextItem();
                textItem.title = node.get("name").getString();
                textItem.url = node.get("url").getString();
                textItem.cover = node.get("logo").getString();
                sources.add(textItem);
            }
        } else if (SourceSite.isUpdates(section)) {
            if (array.count() > 0) {
                updates.clear();
            }
            for (JsonNode node : array) {
                LinkItem linkItem = new LinkItem();
                linkItem.title = node.get("name").getString();
                linkItem.url = node.get("url").getString();
                linkItem.newSection = node.get("newSection").getString();
                linkItem.updateTime = node.get("updateTime").getString();
                updates.add(linkItem);
            }
        } else if (SourceSite.isTags(section)) {
            if (array.count() > 0) {
                tags.clear();
            }
            for (JsonNode node : array) {
                // Tags reuse Account, with the tag name stored in userName and its url in
                // password; these are the same two values loadConfig passes to the two-argument
                // constructor.
                Account account = new Account();
                account.userName = node.get("name").getString();
                account.password = node.get("url").getString();
                tags.add(account);
            }
        }
    }
}
