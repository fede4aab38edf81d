// Replacement for the maker's web services, for running and testing here: the news screens beyond
// the list: articles by ids (cms cmsApi/getNewsByIds.jsp, Constant.titleIdsUrl), recent reading
// records (cms newsApi/getUserRecentRead.jsp, Constant.recentInfoUrl), followed sources
// (cms newsApi/getMyCms.jsp, XML, and updateMyCms.jsp) with their pictures (static2 images/news/),
// the writer circle (cms cmsApi/getVipUsers.jsp) and a writer's articles (cmsApi/getMyNewsList.jsp),
// the official accounts' posts (apps zaldenix/getOfficialAccount.jsp: the articles as their sources post them).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class NewsJobs {
    static void register(ReplacementServer server) {
        server.route(News.CMS + "/cmsApi/getNewsByIds.jsp", request -> byIds(server, request));
        server.route(News.CMS + "/newsApi/getUserRecentRead.jsp", request -> recent(server, request));
        server.route(News.CMS + "/newsApi/getMyCms.jsp", request -> sources(server, request));
        server.route(News.CMS + "/newsApi/updateMyCms.jsp", request -> follow(server, request));
        server.route(News.CMS + "/cmsApi/getVipUsers.jsp", request -> writers(server));
        server.route(News.CMS + "/cmsApi/getMyNewsList.jsp", request -> writerArticles(server, request));
        server.route("apps." + ReplacementServer.CN + "/zaldenix/getOfficialAccount.jsp", request -> officials(server, request));
        server.route("static2." + ReplacementServer.CN + "/images/news/*", request -> new ReplacementServer.Reply(200,
                "image/png", News.png(request.path, 96, 96)));
    }

    /** GetArticlesByIdsRequest: the known articles of NewsIds (comma separated), in that order. */
    static ReplacementServer.Reply byIds(ReplacementServer server, ReplacementServer.Request request) {
        JsonArray data = new JsonArray();
        for (String id : request.param("NewsIds", "").split(",")) {
            try {
                Seed.Article a = server.seed.article(Integer.parseInt(id.trim()));
                if (a != null) {
                    data.add(News.article(server, a));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return page("1", data);
    }

    /** GetRecentReadInfoRequest: the user's reading records (speeds, then other visits), newest
     * first, at most thisNumber. */
    static ReplacementServer.Reply recent(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonArray data = new JsonArray();
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        int max = request.intParam("thisNumber", 20);
        if (u != null) {
            synchronized (u) {
                for (int i = u.wpm.size() - 1; i >= 0; i--) {
                    java.util.Map<String, Object> r = u.wpm.get(i);
                    int id = Integer.parseInt(String.valueOf(r.get("newsid")));
                    if (seen.add(id) && data.size() < max) {
                        JsonObject o = record(server, id, String.valueOf(r.get("time")));
                        o.addProperty("wpm", String.valueOf(r.get("wpm")));
                        data.add(o);
                    }
                }
                java.util.List<Integer> visited = new java.util.ArrayList<>(u.visits.keySet());
                java.util.Collections.reverse(visited);
                visited.addAll(u.read);
                for (Integer id : visited) {
                    if (seen.add(id) && data.size() < max) {
                        data.add(record(server, id, u.visits.getOrDefault(id, "")));
                    }
                }
            }
        }
        return page(u == null ? "0" : "1", data);
    }

    /** AycodeRequest: the sources of type (0 domestic, 1 international), num 1 when the user follows one. */
    static ReplacementServer.Reply sources(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        StringBuilder rows = new StringBuilder();
        int n = 0;
        for (Seed.Source s : server.seed.sources) {
            if (s.type.equals(request.param("type", "1"))) {
                n++;
                rows.append("<row><categoryid>").append(s.id).append("</categoryid><EnglishName>")
                        .append(ReplacementServer.esc(s.name)).append("</EnglishName><ChineseName>")
                        .append(ReplacementServer.esc(s.nameCn)).append("</ChineseName><Desc>")
                        .append(ReplacementServer.esc(s.desc)).append("</Desc><fans>").append(fans(server, s.id))
                        .append("</fans><num>").append(follows(u, s.id) ? 1 : 0).append("</num></row>");
            }
        }
        return ReplacementServer.Reply.xml("<response><result>1</result><msg>success</msg><cmstype>news</cmstype><uid>"
                + ReplacementServer.esc(request.param("uid", "")) + "</uid><counts>" + n + "</counts>" + rows + "</response>");
    }

    /** AddFocusRequest: type add or del the source categoryid for the user. */
    static ReplacementServer.Reply follow(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        int id = request.intParam("categoryid", 0);
        JsonObject out = new JsonObject();
        if (u == null || source(server, id) == null) {
            out.addProperty("result", "0");
            return ReplacementServer.Reply.json(out);
        }
        synchronized (u) {
            if ("add".equals(request.param("type"))) {
                u.sources.add(id);
            } else {
                u.sources.remove(id);
            }
        }
        out.addProperty("result", "1");
        return ReplacementServer.Reply.json(out);
    }

    /** GetWritersRequest: every writer with the count and readers of their articles. */
    static ReplacementServer.Reply writers(ReplacementServer server) {
        JsonArray list = new JsonArray();
        for (Seed.Writer w : server.seed.writers) {
            int readers = 0;
            for (int id : w.articles) {
                readers += News.article(server, server.seed.article(id)).get("ReadCount").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", String.valueOf(w.uid));
            o.addProperty("username", w.name);
            o.addProperty("cnt", String.valueOf(w.articles.size()));
            o.addProperty("ReadCount", String.valueOf(readers));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("Result", "1");
        out.add("List", list);
        return ReplacementServer.Reply.json(out);
    }

    /** GetWriterArticlesRequest: the first pageCounts articles of the writer uid, newest first. */
    static ReplacementServer.Reply writerArticles(ReplacementServer server, ReplacementServer.Request request) {
        java.util.List<Seed.Article> list = new java.util.ArrayList<>();
        for (Seed.Writer w : server.seed.writers) {
            if (String.valueOf(w.uid).equals(request.param("uid", ""))) {
                for (int id : w.articles) {
                    list.add(server.seed.article(id));
                }
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        JsonArray data = new JsonArray();
        for (int i = 0; i < list.size() && i < request.intParam("pageCounts", 10); i++) {
            data.add(News.article(server, list.get(i)));
        }
        return page("1", data);
    }

    /** GetOfficialApi: page pageNumber (from 1) of pageCount posts, newest first; newsfrom "all" or a source. */
    static ReplacementServer.Reply officials(ReplacementServer server, ReplacementServer.Request request) {
        java.util.List<Seed.Article> list = new java.util.ArrayList<>();
        String from = request.param("newsfrom", "all");
        for (Seed.Article a : server.seed.articles) {
            if ("all".equals(from) || from.equals(a.source)) {
                list.add(a);
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        int size = Math.max(1, request.intParam("pageCount", 20));
        JsonArray data = new JsonArray();
        for (int i = (Math.max(1, request.intParam("pageNumber", 1)) - 1) * size; i < list.size() && data.size() < size; i++) {
            Seed.Article a = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("newsfrom", a.source);
            o.addProperty("title", a.title);
            o.addProperty("image_url", "http://" + News.CMS + "/cms/news/image/" + a.pic);
            o.addProperty("url", "http://m." + ReplacementServer.CN + "/news.html?type=news&id=" + a.id);
            o.addProperty("createTime", a.time);
            o.addProperty("count", News.article(server, a).get("ReadCount").getAsInt());
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", data.size() > 0 ? 200 : 201);
        out.addProperty("message", data.size() > 0 ? "success" : "no more");
        out.addProperty("size", data.size());
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    static Seed.Source source(ReplacementServer server, int id) {
        for (Seed.Source s : server.seed.sources) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    static boolean follows(ReplacementServer.User u, int id) {
        if (u == null) {
            return false;
        }
        synchronized (u) {
            return u.sources.contains(id);
        }
    }

    private static int fans(ReplacementServer server, int id) {
        int n = 0;
        for (ReplacementServer.User u : server.users.values()) {
            n += follows(u, id) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject record(ReplacementServer server, int id, String time) {
        Seed.Article a = server.seed.article(id);
        JsonObject o = new JsonObject();
        o.addProperty("newsid", id);
        o.addProperty("time", time);
        o.addProperty("title", a == null ? "" : a.title);
        o.addProperty("wpm", "0");
        return o;
    }

    /** {result, total (as text), data}. */
    static ReplacementServer.Reply page(String result, JsonArray data) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        out.addProperty("total", String.valueOf(data.size()));
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }
}
