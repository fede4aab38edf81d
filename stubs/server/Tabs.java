// Replacement for the maker's web services, for running and testing here: the first requests of the
// main screen's other tabs, from seed.json: the headline module's lists, details and search
// (apps.<CN>/headline/, video and small-video tabs), the course packs and purchases
// (class.<CN>, course tab) and the micro-course switch (protocol 10070, discover and me tabs).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every handler that register binds answers from server.seed, apart from getPayedCourse, whose
 * reply is fixed, so the tab answers change only when the seed does. The list handlers filter and
 * sort a copy of a seed list, then cut it with page. page raises pageNumber and pageCounts to at
 * least 1 and returns an empty page past the end: 25 items with pageCounts 10 and pageNumber 3
 * give items 20 to 24. item, news and picUrl turn seed entries into the JSON fields the app reads,
 * and ok wraps a data array with result "1". search matches nothing for an empty key, because
 * holds rejects it.
 */
class Tabs {
    static final String HEADLINE = "apps." + ReplacementServer.CN + "/headline/";
    static final String CLASS = "class." + ReplacementServer.CN + "/";

    static void register(ReplacementServer server) {
        server.route(HEADLINE + "titleList.jsp", request -> titleList(server, request));
        server.route(HEADLINE + "titleDetail.jsp", request -> titleDetail(server, request));
        server.route(HEADLINE + "search.jsp", request -> search(server, request));
        server.route(CLASS + "getCoursePackList.jsp", request -> coursePacks(server, request));
        // Purchases: billing answers unpaid, so nobody owns a pack.
        server.route(CLASS + "getPayedCourse.jsp", request -> ok(new JsonArray()));
        server.route(Accounts.API + "?protocol=10070", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", "1");
            out.addProperty("show", server.seed.showMicroCourse ? "1" : "0");
            return ReplacementServer.Reply.json(out);
        });
    }

    /** HeadlineApi.list: "news" = the articles; "headline" = every item but small videos, newest first; "topvideos" =
     * the videos, most watched first; another type = its items, newest first. Paged from 1. */
    static ReplacementServer.Reply titleList(ReplacementServer server, ReplacementServer.Request request) {
        String type = request.param("type", "");
        if ("news".equals(type)) {
            // the seed articles, newest first (Video2Activity)
            List<Seed.Article> articles = new ArrayList<>(server.seed.articles);
            articles.sort((a, b) -> b.time.compareTo(a.time));
            JsonArray data = new JsonArray();
            for (Object a : page(articles, request)) {
                data.add(news((Seed.Article) a));
            }
            return ok(data);
        }
        List<Seed.Media> list = new ArrayList<>();
        for (Seed.Media m : server.seed.headlines) {
            boolean video = !m.video.isEmpty() && !"smallvideo".equals(m.type);
            if (type.equals(m.type) || ("headline".equals(type) && !"smallvideo".equals(m.type))
                    || ("topvideos".equals(type) && video)) {
                list.add(m);
            }
        }
        if ("topvideos".equals(type)) {
            list.sort((a, b) -> b.readCount - a.readCount);
        } else {
            list.sort((a, b) -> b.time.compareTo(a.time));
        }
        JsonArray data = new JsonArray();
        for (Object item : page(list, request)) {
            data.add(item((Seed.Media) item));
        }
        return ok(data);
    }

    /** HeadlineApi.detail: one item with its sentences ("news" = a seed article). */
    static ReplacementServer.Reply titleDetail(ReplacementServer server, ReplacementServer.Request request) {
        String type = request.param("type", "");
        String id = request.param("id", "");
        JsonObject data = null;
        JsonArray texts = new JsonArray();
        if ("news".equals(type)) {
            Seed.Article a = server.seed.article(request.intParam("id", -1));
            if (a != null) {
                data = news(a);
                for (Seed.Sentence s : a.sentences) {
                    texts.add(ReplacementServer.GSON.toJsonTree(s));
                }
            }
        } else {
            Seed.Media m = server.seed.media(type, id);
            if (m != null) {
                data = item(m);
                for (Seed.Sentence s : m.texts) {
                    texts.add(ReplacementServer.GSON.toJsonTree(s));
                }
            }
        }
        JsonObject out = new JsonObject();
        if (data == null) {
            out.addProperty("result", "0");
            out.addProperty("message", "no such item");
        } else {
            data.add("texts", texts);
            out.addProperty("result", "1");
            out.add("data", data);
        }
        return ReplacementServer.Reply.json(out);
    }

    /** HeadlineApi.search: items of the given types whose English or Chinese title holds the key;
     * "news" = the seed articles, "video" = every video, "class" = the course packs. */
    static ReplacementServer.Reply search(ReplacementServer server, ReplacementServer.Request request) {
        String key = request.param("key", "").trim().toLowerCase();
        List<String> types = Arrays.asList(request.param("types", "").split(","));
        List<Object> hits = new ArrayList<>();
        for (Seed.Media m : server.seed.headlines) {
            if ((types.contains(m.type) || (types.contains("video") && !m.video.isEmpty())) && holds(key, m.title, m.titleCn)) {
                hits.add(item(m));
            }
        }
        for (Seed.Article a : server.seed.articles) {
            if (types.contains("news") && holds(key, a.title, a.titleCn)) {
                hits.add(news(a));
            }
        }
        for (Seed.CoursePack p : server.seed.coursePacks) {
            if (types.contains("class") && holds(key, p.name, p.desc)) {
                JsonObject o = new JsonObject();
                o.addProperty("type", "class");
                o.addProperty("id", String.valueOf(p.id));
                o.addProperty("description", p.desc);
                o.addProperty("title", p.name);
                o.addProperty("pic", picUrl(p.pic));
                hits.add(o);
            }
        }
        JsonArray data = new JsonArray();
        for (Object hit : page(hits, request)) {
            data.add((JsonObject) hit);
        }
        return ok(data);
    }

    /** CourseApi.packs: the owner's packs of the label ids (every label when none are given). */
    static ReplacementServer.Reply coursePacks(ReplacementServer server, ReplacementServer.Request request) {
        int owner = request.intParam("ownerid", 0);
        List<String> labels = Arrays.asList(request.param("typeIds", "").split(","));
        JsonArray data = new JsonArray();
        for (Seed.CoursePack p : server.seed.coursePacks) {
            if (p.ownerid == owner && (request.param("typeIds", "").isEmpty() || labels.contains(String.valueOf(p.typeId)))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("name", p.name);
                o.addProperty("desc", p.desc);
                o.addProperty("picUrl", picUrl(p.pic));
                o.addProperty("price", p.price);
                o.addProperty("classNum", p.classNum);
                o.addProperty("ownerid", p.ownerid);
                data.add(o);
            }
        }
        return ok(data);
    }

    static boolean holds(String key, String... texts) {
        for (String t : texts) {
            if (t != null && !key.isEmpty() && t.toLowerCase().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Page pageNumber (from 1) of pageCounts items. */
    static List<?> page(List<?> list, ReplacementServer.Request request) {
        int size = Math.max(1, request.intParam("pageCounts", 10));
        int from = (Math.max(1, request.intParam("pageNumber", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    static JsonObject item(Seed.Media m) {
        JsonObject o = new JsonObject();
        o.addProperty("type", m.type);
        o.addProperty("id", m.id);
        o.addProperty("description", m.description);
        o.addProperty("title", m.title);
        o.addProperty("titleCn", m.titleCn);
        o.addProperty("categoryName", m.categoryName);
        o.addProperty("pic", picUrl(m.pic));
        o.addProperty("sound", m.sound.isEmpty() ? "" : "http://static1." + ReplacementServer.CN + "/headline/" + m.sound);
        o.addProperty("video", m.video.isEmpty() ? "" : "http://static1." + ReplacementServer.CN + "/headline/" + m.video);
        o.addProperty("createTime", m.time);
        o.addProperty("source", m.source);
        return o;
    }

    static JsonObject news(Seed.Article a) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "news");
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("description", a.sentences.isEmpty() ? "" : a.sentences.get(0).en);
        o.addProperty("title", a.title);
        o.addProperty("titleCn", a.titleCn);
        o.addProperty("pic", picUrl(a.pic));
        o.addProperty("createTime", a.time);
        o.addProperty("source", a.source);
        return o;
    }

    /** Pictures are served by News under Constant.imageUrl. */
    static String picUrl(String pic) {
        return "http://" + News.CMS + "/cms/news/image/" + pic;
    }

    static ReplacementServer.Reply ok(JsonArray data) {
        JsonObject out = new JsonObject();
        out.addProperty("result", "1");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }
}
