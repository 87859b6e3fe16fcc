// Stand-in servers' data: the comic sites, their books and the reader groups the stub server answers from. For runs and tests only.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Data {
    private Data() {}

    record Book(int id, String name, String author, String updateTime, String status,
                int chapters, List<String> tags, String intro) {
        String chapterName(int n) { return "第" + n + "话"; }
        /** Pages in chapter n: 3 to 6. */
        int pages(int n) { return 3 + (id * 7 + n) % 4; }
    }

    record Site(String key, int ver, String title, String intro, int viewType,
                String disabledPanel, List<Book> books) {
        Book book(int id) {
            for (Book b : books) if (b.id() == id) return b;
            return null;
        }
        List<String> tags() {
            List<String> out = new ArrayList<>();
            for (Book b : books) for (String t : b.tags()) if (!out.contains(t)) out.add(t);
            return out;
        }
    }

    record Group(String name, String intro) {}

    private static Book b(int id, String name, String author, String time, String status,
                          int chapters, String tags, String intro) {
        return new Book(id, name, author, time, status, chapters, Arrays.asList(tags.split(",")), intro);
    }

    static final List<Site> SITES = List.of(
        new Site("demo1", 2, "Demo One", "图片阅读的示例漫画站", 1, null, List.of(
            b(1, "龙珠少年", "鸟山明月", "2026-12-01", "连载", 4, "热血,冒险", "少年踏上寻找七颗龙珠的旅程。"),
            b(2, "星际旅人", "Anna Lee", "2026-11-20", "完结", 3, "科幻,冒险", "A traveller between the stars."),
            b(3, "樱花物语", "花田", "2026-10-05", "完结", 5, "恋爱,校园", "樱花树下的青春故事。"),
            b(4, "Shadow Knight 暗影骑士", "Tom Baker", "2026-12-03", "连载", 2, "热血,冒险,奇幻", "A knight who walks in the shadows."),
            b(5, "猫咪日常", "小鱼", "2026-09-15", "连载", 3, "日常,搞笑", "一只猫的平凡生活。"),
            b(6, "机甲战记", "钢铁侠客", "2026-11-28", "连载", 4, "科幻,热血,冒险", "巨大机甲守护城市。"),
            b(7, "江湖夜雨", "古龙风", "2026-08-30", "完结", 2, "武侠,冒险", "十年江湖，一夜风雨。"))),
        new Site("demo2", 1, "Demo Two", "章节为HTML片段的示例漫画站", 2, "tags", List.of(
            b(1, "龙之谷", "王小龙", "2026-12-02", "连载", 3, "奇幻,冒险", "山谷深处沉睡着一条龙。"),
            b(2, "星空之约", "林夏", "2026-11-11", "完结", 2, "恋爱", "两个人在星空下许下约定。"),
            b(3, "Dragon Quest 勇者", "Kenji", "2026-10-21", "连载", 5, "奇幻,冒险,热血", "A hero sets out to find the dragon."),
            b(4, "城市猎人", "北条", "2026-07-07", "完结", 4, "动作", "城市里的侦探与枪手。"),
            b(5, "魔法之门", "Luna", "2026-11-30", "连载", 3, "奇幻,校园", "Magic school adventures."),
            b(6, "海贼之心", "尾田", "2026-12-05", "连载", 5, "冒险,热血,奇幻", "扬帆出海，寻找宝藏。"),
            b(7, "深夜食堂", "安倍", "2026-09-09", "完结", 2, "日常", "深夜营业的小食堂。"),
            b(8, "龙骑士传", "风之子", "2026-11-01", "连载", 3, "奇幻", "骑龙的少年骑士。"))),
        new Site("demo3", 3, "Demo Three", "章节网页直接打开的示例漫画站", 3, null, List.of(
            b(1, "星辰变", "我吃西红柿", "2026-12-04", "完结", 5, "玄幻", "修炼成仙，星辰为伴。"),
            b(2, "斗罗大陆", "唐家三少", "2026-11-15", "连载", 4, "玄幻,热血", "武魂觉醒的大陆。"),
            b(3, "Space Cat 太空猫", "Mia", "2026-10-10", "连载", 2, "科幻,搞笑", "A cat in a spaceship."),
            b(4, "侦探笔记", "柯南道尔", "2026-08-08", "完结", 3, "悬疑", "一本记录奇案的笔记。"),
            b(5, "龙族", "江南", "2026-11-25", "完结", 4, "玄幻,奇幻", "屠龙少年的故事。"),
            b(6, "时光代理人", "李豪凌", "2026-12-06", "连载", 3, "悬疑,科幻", "穿越照片回到过去。"))));

    static final List<Group> GROUPS = List.of(
        new Group("热血漫画同好会", "一起追热血番"),
        new Group("科幻迷俱乐部", "Science fiction comics fans"),
        new Group("日常治愈小组", "分享治愈系漫画"));

    static Site site(String key) {
        for (Site s : SITES) if (s.key().equals(key)) return s;
        return null;
    }
}
