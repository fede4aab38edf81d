// Replacement for the maker's web services, for running and testing here: the study statistics and
// rankings, computed from the records the server keeps per user (reading speeds, listening, read-aloud
// scores, test answers). cms newsApi/getUserReadProportion.jsp,
// getUserBasicReadInfo.jsp, getReadRanking.jsp; daxue ecollege/getStudyRanking.jsp, getTestRanking.jsp,
// getWordsRecordDetail4HLB.jsp, getStudyDetail.jsp.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Stats {
    static final String NEWS = News.CMS + "/newsApi/";
    static final String ECOLLEGE = "daxue." + ReplacementServer.CN + "/ecollege/";
    /** The server's default avatar: the app shows a letter badge for it. */
    static final String NO_AVATAR = "http://static1." + ReplacementServer.CN + "/uc_server/images/noavatar_middle.jpg";

    static void register(ReplacementServer server) {
        server.route(NEWS + "getUserReadProportion.jsp", request -> proportion(server, request));
        server.route(NEWS + "getUserBasicReadInfo.jsp", request -> basic(server, request));
        server.route(NEWS + "getReadRanking.jsp", request -> ranking(server, request, "reading"));
        server.route(ECOLLEGE + "getStudyRanking.jsp", request -> ranking(server, request, request.param("mode", "all")));
        server.route(ECOLLEGE + "getTestRanking.jsp", request -> ranking(server, request, "test"));
        server.route(ECOLLEGE + "getWordsRecordDetail4HLB.jsp", request -> ranking(server, request, "word"));
        server.route(ECOLLEGE + "getStudyDetail.jsp", request -> details(server, request));
    }

    /**
     * GetStudyDetailRequest: the user's records of one type (listen, speak, word, test, read; none are kept of
     * course) in the period (date D, W, M), newest first, pageCounts a page from pageNumber 0, each row's texts in
     * the columns the app's list heads: listen course, title, hours, time; speak course, title, sentence, score,
     * time; word course, words, words learned, time; test course, question, score, time; read title, words, wpm,
     * time.
     */
    static ReplacementServer.Reply details(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        String type = request.param("type", "");
        List<String[]> rows = new ArrayList<>();
        if (u != null) {
            synchronized (u) {
                List<Map<String, Object>> records = "listen".equals(type) ? u.listens : "speak".equals(type) ? u.evals
                        : "read".equals(type) ? u.wpm : "word".equals(type) || "test".equals(type) ? u.tests : new ArrayList<>();
                for (Map<String, Object> r : in(records, request.param("date", ""))) {
                    Seed.Article a = server.seed.article(num(r, "newsid"));
                    String course = a == null ? String.valueOf(r.get("kind")) : categoryName(server, a.category);
                    String title = a == null ? "" : a.title;
                    String time = String.valueOf(r.get("time"));
                    time = time.length() >= 16 ? time.substring(5, 16) : ""; // MM-dd HH:mm
                    boolean right = Boolean.parseBoolean(String.valueOf(r.get("right")));
                    if ("listen".equals(type)) {
                        rows.add(new String[]{course, title, String.format(Locale.US, "%.2f", num(r, "timecount") / 3600f), time});
                    } else if ("speak".equals(type)) {
                        rows.add(new String[]{course, title, String.valueOf(r.get("idindex")), String.valueOf(points(r)), time});
                    } else if ("word".equals(type) && "word".equals(r.get("kind"))) {
                        rows.add(new String[]{course, "1", right ? "1" : "0", time});
                    } else if ("test".equals(type) && !"word".equals(r.get("kind"))) {
                        rows.add(new String[]{course, String.valueOf(rows.size() + 1), right ? "100" : "0", time});
                    } else if ("read".equals(type)) {
                        rows.add(new String[]{title, String.valueOf(num(r, "wordcount")), String.valueOf(num(r, "wpm")), time});
                    }
                }
            }
        }
        Collections.reverse(rows);
        JsonArray data = new JsonArray();
        int size = Math.max(1, request.intParam("pageCounts", 20));
        for (int i = Math.max(0, request.intParam("pageNumber", 0)) * size; i < rows.size() && data.size() < size; i++) {
            JsonObject row = new JsonObject();
            for (int c = 0; c < rows.get(i).length; c++) {
                row.addProperty("text" + (c + 1), rows.get(i)[c]);
            }
            data.add(row);
        }
        JsonObject out = result(u);
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** GetProportionRequest: how many of the user's reading records fall in each news category. */
    static ReplacementServer.Reply proportion(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        if (u != null) {
            synchronized (u) {
                for (Map<String, Object> r : u.wpm) {
                    Seed.Article a = server.seed.article(num(r, "newsid"));
                    counts.merge(a == null ? 0 : a.category, 1, Integer::sum);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("categoryid", e.getKey());
            o.addProperty("catcount", e.getValue());
            o.addProperty("category", categoryName(server, e.getKey()));
            data.add(o);
        }
        JsonObject out = result(u);
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** GetUserReadInfoRequest: the user's reading totals of all time and rank by words read. */
    static ReplacementServer.Reply basic(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonObject out = result(u);
        if (u != null) {
            Map<String, Object> mine = figures(u, "reading", "");
            out.addProperty("uid", String.valueOf(u.uid));
            out.addProperty("timecount", String.valueOf(mine.get("time")));
            out.addProperty("wordcount", String.valueOf(mine.get("words")));
            out.addProperty("essaycount", String.valueOf(mine.get("cnt")));
            out.addProperty("wpm", String.valueOf(mine.get("wpm")));
            out.addProperty("ranking", String.valueOf(rank(server, u, "reading", "")));
        }
        return ReplacementServer.Reply.json(out);
    }

    /**
     * A ranking of one kind (listening, reading, speaking, all = study time, test, word) over the
     * period type (D today, W this week, M this month, else all time): the user's own figures and
     * position at the top level, and the page start/total of the ranked users in data.
     */
    static ReplacementServer.Reply ranking(ReplacementServer server, ReplacementServer.Request request, String mode) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        String period = request.param("type", "");
        JsonObject out = result(u);
        out.addProperty("message", u == null ? "no such user" : "success");
        if (u != null) {
            for (Map.Entry<String, Object> e : figures(u, mode, period).entrySet()) {
                out.addProperty(e.getKey(), String.valueOf(e.getValue()));
            }
            out.addProperty("myid", String.valueOf(u.uid));
            out.addProperty("myname", u.name);
            out.addProperty("myimgSrc", NO_AVATAR);
            out.addProperty("myranking", String.valueOf(rank(server, u, mode, period)));
        }
        List<ReplacementServer.User> ranked = new ArrayList<>();
        for (ReplacementServer.User other : server.users.values()) {
            if (metric(other, mode, period) > 0) {
                ranked.add(other);
            }
        }
        ranked.sort((a, b) -> a.uid == b.uid ? 0 : metric(b, mode, period) != metric(a, mode, period)
                ? Double.compare(metric(b, mode, period), metric(a, mode, period)) : Integer.compare(a.uid, b.uid));
        JsonArray data = new JsonArray();
        int start = Math.max(0, request.intParam("start", 0));
        for (int i = start; i < ranked.size() && i < start + Math.max(1, request.intParam("total", 20)); i++) {
            ReplacementServer.User other = ranked.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("sort", String.valueOf(i + 1));
            row.addProperty("ranking", String.valueOf(rank(server, other, mode, period)));
            row.addProperty("uid", String.valueOf(other.uid));
            row.addProperty("name", other.name);
            row.addProperty("imgSrc", NO_AVATAR);
            for (Map.Entry<String, Object> e : figures(other, mode, period).entrySet()) {
                row.addProperty(e.getKey(), String.valueOf(e.getValue()));
            }
            data.add(row);
        }
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** 1 + the number of users whose figure of the kind is higher. */
    static int rank(ReplacementServer server, ReplacementServer.User u, String mode, String period) {
        double mine = metric(u, mode, period);
        int higher = 0;
        for (ReplacementServer.User other : server.users.values()) {
            higher += metric(other, mode, period) > mine ? 1 : 0;
        }
        return higher + 1;
    }

    /** The figure a ranking of the kind orders by. */
    static double metric(ReplacementServer.User u, String mode, String period) {
        Map<String, Object> f = figures(u, mode, period);
        Object key = f.containsKey("totalTime") ? f.get("totalTime") : f.containsKey("scores") ? f.get("scores")
                : f.containsKey("words") ? f.get("words") : f.get("totalRight");
        return ((Number) key).doubleValue();
    }

    /** The user's figures of one kind in the period, under the names the app's rank rows read. */
    static Map<String, Object> figures(ReplacementServer.User u, String mode, String period) {
        Map<String, Object> f = new LinkedHashMap<>();
        synchronized (u) {
            int time = 0, words = 0, count = 0, wpmSum = 0, right = 0;
            Set<Integer> essays = new HashSet<>();
            switch (mode) {
                case "reading":
                    for (Map<String, Object> r : in(u.wpm, period)) {
                        time += num(r, "timecount");
                        words += num(r, "wordcount");
                        wpmSum += num(r, "wpm");
                        count++;
                    }
                    f.put("cnt", count);
                    f.put("words", words);
                    f.put("wpm", count == 0 ? 0 : Math.round((float) wpmSum / count));
                    f.put("time", time);
                    break;
                case "speaking":
                    for (Map<String, Object> r : in(u.evals, period)) {
                        time += points(r);
                        count++;
                    }
                    f.put("count", count);
                    f.put("scores", time);
                    break;
                case "test":
                case "word":
                    for (Map<String, Object> r : in(u.tests, period)) {
                        if ("word".equals(r.get("kind")) == "word".equals(mode)) {
                            count++;
                            right += Boolean.parseBoolean(String.valueOf(r.get("right"))) ? 1 : 0;
                        }
                    }
                    f.put("totalTest", count);
                    f.put("totalRight", right);
                    break;
                default:
                    // listening; "all" adds the reading records to the study time
                    List<Map<String, Object>> records = in(u.listens, period);
                    if (!"listening".equals(mode)) {
                        records.addAll(in(u.studyRecords(), period));
                    }
                    for (Map<String, Object> r : records) {
                        time += num(r, "timecount");
                        words += num(r, "wordcount");
                        essays.add(num(r, "newsid"));
                    }
                    f.put("totalTime", time);
                    f.put("totalWord", words);
                    f.put("totalEssay", essays.size());
            }
        }
        return f;
    }

    /** The records whose "time" (yyyy-MM-dd ...) falls in the period; a record without one counts in all. */
    static List<Map<String, Object>> in(List<Map<String, Object>> records, String period) {
        LocalDate today = LocalDate.now();
        LocalDate from = "D".equals(period) ? today : "W".equals(period) ? today.with(DayOfWeek.MONDAY)
                : "M".equals(period) ? today.withDayOfMonth(1) : LocalDate.MIN;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            String time = String.valueOf(r.get("time"));
            try {
                LocalDate day = LocalDate.parse(time.substring(0, 10));
                if (day.isBefore(from) || day.isAfter(today)) {
                    continue;
                }
            } catch (RuntimeException e) {
                // no date: counted
            }
            out.add(r);
        }
        return out;
    }

    static String categoryName(ReplacementServer server, int id) {
        for (Seed.Category c : server.seed.categories) {
            if (c.id == id) {
                return c.name;
            }
        }
        return "Other";
    }

    /** A read-aloud record's score: a sentence score is 0-5; the app shows points out of 100. */
    static int points(Map<String, Object> record) {
        return Math.round(Float.parseFloat(String.valueOf(record.get("score"))) * 20);
    }

    static int num(Map<String, Object> record, String key) {
        try {
            return (int) Double.parseDouble(String.valueOf(record.get(key)).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject result(ReplacementServer.User u) {
        JsonObject out = new JsonObject();
        out.addProperty("result", u == null ? "0" : "1");
        return out;
    }
}
