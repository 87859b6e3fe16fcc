/*
 * Collects book entries from JSON array pages into sourceList as LinkItems carrying name, url,
 * logo, author, latest chapter and update time. loadJson appends without clearing, so successive
 * pages add up, and page starts at 1 and is not changed here.
 */
package com.talvinia.comicsd.d.b;

import com.talvinia.comicsd.model.LinkItem;
import com.talvinia.comicsd.d.ModelBase;

import lib.core.util.JsonNode;

import java.util.ArrayList;
import java.util.List;

public final class SectionSources extends ModelBase implements engine.SectionModel {

    public List sourceList = new ArrayList();
    public int page = 1;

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
            linkItem.author = node.get("author").getString();
            linkItem.newSection = node.get("newSection").getString();
            linkItem.updateTime = node.get("updateTime").getString();
            sourceList.add(linkItem);
        }
    }
}
