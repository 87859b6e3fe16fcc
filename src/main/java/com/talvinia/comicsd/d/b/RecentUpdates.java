/*
 * Collects recently updated books from successive JSON array pages as LinkItems, tagging each with
 * the title of the section's source. loadJson only appends, so calls for later pages grow one
 * list; page starts at 1 and is not advanced here.
 */
package com.talvinia.comicsd.d.b;

import com.talvinia.comicsd.model.LinkItem;
import com.talvinia.comicsd.d.ModelBase;

import lib.core.util.JsonNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近更新列表
 * <p>
 * JSON 结构：
 * <pre>
 * [
 *   { "name": "...",
 *     "url": "...",
 *     "newSection": "...",
 *     "author": "...",
 *     "logo": "...",
 *     "updateTime": "...",
 *     "status": "..." },
 *   ...
 * ]
 * </pre>
 */
public final class RecentUpdates extends ModelBase implements engine.SectionModel {

    // ── 数据列表 ──
    /** 书籍列表（LinkItem 类型） */
    public List updates = new ArrayList();
    /** 当前页码 */
    public int page = 1;
    public boolean loaded;

    @Override
    public final void loadConfig(engine.Section section) {
    }

    @Override
    public final void loadJson(engine.Section section, String json) {
        for (JsonNode node : JsonNode.parse(json)) {
            LinkItem linkItem = new LinkItem();
            linkItem.title = node.get("name").getString();
            linkItem.url = node.get("url").getString();
            linkItem.cover = node.get("logo").getString();
            linkItem.updateTime = node.get("updateTime").getString();
            linkItem.newSection = node.get("newSection").getString();
            linkItem.author = node.get("author").getString();
            linkItem.status = node.get("status").getString();
            // section.source is read for every item, so it has to be set before any JSON arrives.
            linkItem.sourceTitle = section.source.title;
            updates.add(linkItem);
        }
    }
}
