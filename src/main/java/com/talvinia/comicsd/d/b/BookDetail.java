/*
 * Holds one book's metadata and its chapter list, parsed from a JSON object. The chapters are kept
 * in two lists of the same Record objects, one in JSON order and one reversed. The sortUp flag,
 * read from preferences by refreshSections, decides which list getActiveSections returns, and
 * locateSection and getSectionCount both work on that active list. Each chapter record stores the
 * hash of its url, so a url can later be matched back to a position.
 */
package com.talvinia.comicsd.d.b;

import com.talvinia.comicsd.model.Record;
import com.talvinia.comicsd.d.ModelBase;
import com.talvinia.comicsd.loader.SourceSite;

import lib.core.util.Prefs;
import lib.core.util.JsonNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍目录
 * <p>
 * JSON 结构：
 * <pre>
 * {
 *   "name": "...",          // 书名
 *   "author": "...",        // 作者
 *   "intro": "...",         // 简介
 *   "logo": "...",          // 封面
 *   "updateTime": "...",    // 更新时间
 *   "sections": [           // 章节列表
 *     { "name": "...", "url": "..." },
 *     ...
 *   ]
 * }
 * </pre>
 */
public final class BookDetail extends ModelBase implements engine.SectionModel {

    // ── 目录数据 ──
    public String bookId;
    /** 书名 */
    public String title;
    /** 作者 */
    public String author;
    /** 简介 */
    public String intro;
    /** 封面 URL */
    public String logo;
    /** 更新时间 */
    public String updateTime;
    public int bookRowId;
    /** 当前选中的章节索引（默认 -1） */
    public int selectedIndex = -1;
    /** 当前阅读的章节URL对应的hash（用于定位） */
    public int urlHash;
    public List downloadedHashes;
    public boolean sortUp;
    public String bookKey;

    // 章节双向列表
    List sectionsAsc = new ArrayList();
    List sectionsDesc = new ArrayList();

    /** 刷新排序方式，返回对应列表 */
    public final List refreshSections() {
        // The preference is read again on every call, so a change made elsewhere takes effect the
        // next time the list is fetched.
        sortUp = Prefs.getBoolean("book_isSortUp");
        return getActiveSections();
    }

    @Override
    public final void loadConfig(engine.Section section) {
    }

    @Override
    public final void loadJson(engine.Section section, String json) {
        JsonNode node = JsonNode.parse(json);

        // Metadata is taken only from book sections, but the chapter array below is parsed for any
        // section.
        if (SourceSite.isBook(section)) {
            title = node.get("name").getString();
            this.author = node.get("author").getString();
            intro = node.get("intro").getString();
            logo = node.get("logo").getString();
            updateTime = node.get("updateTime").getString();
        }

        JsonNode sections = node.get("sections").asArray();
        // Both lists are cleared together, and only when new chapters arrived; an empty array
        // keeps the old chapters.
        if (sections.count() > 0) {
            sectionsAsc.clear();
            sectionsDesc.clear();
        }
        for (JsonNode sectionNode : sections) {
            Record record = new Record();
            record.title = sectionNode.get("name").getString();
            record.url = sectionNode.get("url").getString();
            // locateSection matches against this hash, so it must stay the hash of record.url.
            record.count = record.url.hashCode();
            // title and bookId are copied as they stand at parse time, so records get whatever the
            // book branch above, or an earlier call, left in them.
            record.extra = this.title;
            record.note = this.bookId;
            // Both lists have the same size at this point, so the id is the record's position in
            // JSON order whatever sortUp is: 0, 1 and 2 for three chapters.
            record.id = getSectionCount();
            sectionsAsc.add(record);
            // Inserting at the front builds the reversed order as the loop runs.
            sectionsDesc.add(0, record);
        }
    }

    // ── 公开接口 ──────────────────────────────────────────────

    /**
     * 根据 URL 定位目标章节，设置选中索引
     */
    public final void locateSection(String url) {
        // A null url, or one with no matching chapter, leaves selectedIndex unchanged. The index
        // found is a position in the active list, so it depends on sortUp: with three chapters,
        // the last one in JSON order gets 2 in ascending order and 0 when reversed.
        if (url != null) {
            urlHash = url.hashCode();
            List list = getActiveSections();
            int index = 0;
            for (Record record : (List<Record>) list) {
                if (record.count == urlHash) {
                    selectedIndex = index;
                    return;
                }
                index++;
            }
        }
    }

    /**
     * 按当前排序方向获取章节列表
     */
    public final List getActiveSections() {
        return sortUp ? sectionsDesc : sectionsAsc;
    }

    /**
     * 章节总数
     */
    public final int getSectionCount() {
        return getActiveSections() == null ? 0 : getActiveSections().size();
    }


}
