/*
 * Turns a JSON array of image url strings into IntLabel items numbered by their position and
 * records the count in imageCount; getItem reads an item back by that position.
 */
package com.talvinia.comicsd.d.b;

import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.d.ModelBase;

import lib.core.util.JsonNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片 URL 列表
 * <p>
 * JSON 结构（字符串数组）：
 * <pre>
 * [
 *   "...",
 *   "...",
 *   ...
 * ]
 * </pre>
 */
public final class ChapterGrid extends ModelBase implements engine.SectionModel {

    // ── 数据列表 ──
    /** 图片标签列表（IntLabel 类型） */
    public final List items = new ArrayList();
    /** 图片数量 */
    public int imageCount;
    /** 保存为阅读进度的索引 */
    public int currentIndex;

    public final IntLabel getItem(int index) {
        return (IntLabel) this.items.get(index);
    }

    @Override
    public final void loadConfig(engine.Section section) {
    }

    @Override
    public final void loadJson(engine.Section section, String json) {
        int index = 0;
        for (JsonNode node : JsonNode.parse(json)) {
            items.add(new IntLabel(node.getString(), index));
            index++;
        }
        // The list is never cleared here, so after a second call this count also includes the
        // items from earlier calls.
        imageCount = items.size();
    }
}
