// Replacement for the maker's web services, for running and testing here: what the server keeps per
// user and the app pulls at login: favourites (apps.<CN>/zaldenix/getCollect.jsp, XML, and
// updateCollect.jsp), reading speeds (cms newsApi/getUserWpm.jsp), read-aloud scores (the speech
// host's api/getEvalRecords.jsp) and visited news (cms cmsApi/getVisitRecord.jsp).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Each handler looks the user up by the id in the request. When there is no such user it still
 * answers, with result 0, code 201 or an empty list. The per-user collections (favourites,
 * topicFavourites, wpm, evals, visits and read) are read and changed only inside blocks
 * synchronized on the User object. collects copies favourites under that lock before paging. A
 * topic that isNews accepts (null, empty, "news" or "headnews") stores its favourites as int ids;
 * any other topic stores them as strings under the topic. collects lists the ids in reverse and
 * keeps pageNumber within 1..totalPage: 45 ids with pageCounts 20 give 3 pages, and a request for
 * page 9 answers page 3.
 */
class UserData {
    static final String APPS = "apps." + ReplacementServer.CN + "/zaldenix/";

    static void register(ReplacementServer server) {
        server.route(APPS + "getCollect.jsp", request -> collects(server, request));
        server.route(APPS + "updateCollect.jsp", request -> updateCollect(server, request));
        server.route(News.CMS + "/newsApi/getUserWpm.jsp", request -> wpm(server, request));
        server.route(News.CMS + "/cmsApi/getVisitRecord.jsp", request -> visits(server, request));
        // MainContainerActivity asks the first host, MainTabActivity the second.
        server.route("speech.example:9001/api/getEvalRecords.jsp", request -> evals(server, request));
        server.route("evalapi.example:9001/api/getEvalRecords.jsp", request -> evals(server, request));
    }

    static boolean isNews(String topic) {
        return topic == null || topic.isEmpty() || "news".equals(topic) || "headnews".equals(topic);
    }

    /** GetCollectRequest: the user's news favourites, newest first, paged by pageNumber/pageCounts. */
    static ReplacementServer.Reply collects(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("userId", ""));
        if (u == null) {
            return ReplacementServer.Reply.xml("<response><result>0</result><msg>no such user</msg><counts>0</counts></response>");
        }
        List<Integer> ids;
        synchronized (u) {
            ids = new ArrayList<>(u.favourites);
        }
        java.util.Collections.reverse(ids);
        int size = Math.max(1, request.intParam("pageCounts", 20));
        int pages = Math.max(1, (ids.size() + size - 1) / size);
        int page = Math.min(Math.max(1, request.intParam("pageNumber", 1)), pages);
        StringBuilder xml = new StringBuilder("<response><result>1</result><msg>success</msg>")
                .append("<counts>").append(ids.size()).append("</counts>")
                .append("<pageNumber>").append(page).append("</pageNumber>")
                .append("<totalPage>").append(pages).append("</totalPage>")
                .append("<firstPage>1</firstPage>")
                .append("<prevPage>").append(Math.max(1, page - 1)).append("</prevPage>")
                .append("<nextPage>").append(Math.min(pages, page + 1)).append("</nextPage>")
                .append("<lastPage>").append(pages).append("</lastPage>");
        for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
            Seed.Article a = server.seed.article(ids.get(i));
            xml.append("<row><voaid>").append(ids.get(i)).append("</voaid><sentenceid>0</sentenceid><endTime>0</endTime>")
                    .append("<content>").append(ReplacementServer.esc(a == null ? "" : a.title)).append("</content>")
                    .append("<contentcn>").append(ReplacementServer.esc(a == null ? "" : a.titleCn)).append("</contentcn></row>");
        }
        return ReplacementServer.Reply.xml(xml.append("</response>").toString());
    }

    /** ArticleCollectRequest / the favour module: type "insert" or "del" one voaId of a topic. */
    static ReplacementServer.Reply updateCollect(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("userId", ""));
        String type = request.param("type", "");
        String id = request.param("voaId", "").trim();
        String topic = request.param("topic", "");
        JsonObject out = new JsonObject();
        boolean insert = "insert".equals(type);
        if (u == null || id.isEmpty() || !(insert || "del".equals(type))) {
            out.addProperty("result", "0");
            out.addProperty("msg", u == null ? "no such user" : "bad request");
            return ReplacementServer.Reply.json(out);
        }
        synchronized (u) {
            if (isNews(topic)) {
                int newsId;
                try {
                    newsId = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    out.addProperty("result", "0");
                    out.addProperty("msg", "bad voaId");
                    return ReplacementServer.Reply.json(out);
                }
                if (insert) {
                    u.favourites.add(newsId);
                } else {
                    u.favourites.remove(newsId);
                }
            } else if (insert) {
                u.topicFavourites.computeIfAbsent(topic, t -> new java.util.LinkedHashSet<>()).add(id);
            } else if (u.topicFavourites.containsKey(topic)) {
                u.topicFavourites.get(topic).remove(id);
            }
        }
        out.addProperty("result", "1");
        out.addProperty("msg", insert ? "collected" : "deleted");
        out.addProperty("type", type);
        return ReplacementServer.Reply.json(out);
    }

    /** GetUserWPMApi: the user's reading speeds, newest first, at most pageCounts. */
    static ReplacementServer.Reply wpm(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonArray data = new JsonArray();
        if (u != null) {
            synchronized (u) {
                for (int i = u.wpm.size() - 1; i >= 0 && data.size() < request.intParam("pageCounts", 20); i--) {
                    data.add(ReplacementServer.GSON.toJsonTree(strings(u.wpm.get(i))));
                }
            }
        }
        return list("result", u == null ? "0" : "1", data);
    }

    /** EvalDataApi.getData: the user's sentence scores of the topic (records without one count for all). */
    static ReplacementServer.Reply evals(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        String topic = request.param("topic", "");
        JsonArray data = new JsonArray();
        if (u != null) {
            synchronized (u) {
                for (Map<String, Object> e : u.evals) {
                    Object t = e.get("topic");
                    if (t == null || topic.isEmpty() || topic.equals(t)) {
                        JsonObject o = ReplacementServer.GSON.toJsonTree(strings(e)).getAsJsonObject();
                        o.remove("topic");
                        // EvalDataBean reads newsid as an int.
                        o.addProperty("newsid", Integer.parseInt(String.valueOf(e.get("newsid"))));
                        data.add(o);
                    }
                }
            }
        }
        return list("result", u == null ? "0" : "1", data);
    }

    /** HeadNewsRequestFactory getVisitRecord: the news the user opened, with the last visit time. */
    static ReplacementServer.Reply visits(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonArray data = new JsonArray();
        if (u != null) {
            synchronized (u) {
                HashSet<Integer> seen = new HashSet<>();
                for (Map.Entry<Integer, String> v : u.visits.entrySet()) {
                    data.add(visit(v.getKey(), v.getValue()));
                    seen.add(v.getKey());
                }
                for (Integer id : u.read) {
                    if (seen.add(id)) {
                        data.add(visit(id, ""));
                    }
                }
            }
        }
        return list("code", u == null ? "201" : "200", data);
    }

    private static JsonObject visit(int newsId, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("appid", "240");
        o.addProperty("newsid", String.valueOf(newsId));
        o.addProperty("time", time);
        return o;
    }

    private static Map<String, String> strings(Map<String, Object> record) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : record.entrySet()) {
            out.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return out;
    }

    private static ReplacementServer.Reply list(String codeName, String code, JsonArray data) {
        JsonObject out = new JsonObject();
        out.addProperty(codeName, code);
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }
}
