// Replacement for the maker's web services, for running and testing here: the study-info hub of the
// Me tab: the user's details and learning goal (protocols 20002/20003, api.<COM>/intelligence/*.jsp),
// the study reports computed from the user's records, letters (60001) and the questions and
// answers of www.<CN>/question/ (questions kept while the server runs, seeded from seed.json), the
// teachers, the user's mood, the friend circle of the followed users' moods and the users one may know
// (30006, 31001, 39001, 52003), the micro-course packs (10102).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class StudyInfo {
    static final String QUESTION = "www." + ReplacementServer.CN + "/question/";
    static final String INTELLIGENCE = "api." + ReplacementServer.COM + "/intelligence/";
    static final String[] DETAILS = {"gender", "birthday", "resideLocation", "occupation", "education", "graduateschool"};
    static final String[] GOALS = {"plevel", "ptalklevel", "preadlevel", "glevel", "gtalklevel", "greadlevel"};

    /** The questions asked while the server runs (the seed's first). */
    private final List<Seed.Question> questions = new ArrayList<>();
    private final ReplacementServer server;

    private StudyInfo(ReplacementServer server) {
        this.server = server;
        questions.addAll(server.seed.questions);
        for (Seed.Letter l : server.seed.letters) {
            ReplacementServer.User u = server.users.get(l.uid);
            if (u != null) {
                Map<String, String> letter = new java.util.LinkedHashMap<>();
                letter.put("friendid", l.friendid);
                letter.put("name", l.name);
                letter.put("content", l.content);
                letter.put("dateline", l.dateline);
                letter.put("isnew", "1");
                u.letters.add(letter);
            }
        }
    }

    static void register(ReplacementServer server) {
        StudyInfo info = new StudyInfo(server);
        server.route(Accounts.API + "?protocol=20002", request -> info.fields(request.param("id"), "211", DETAILS, GOALS));
        server.route(Accounts.API + "?protocol=20003", request -> info.save(request, "221", DETAILS));
        server.route(INTELLIGENCE + "learningGoal.jsp", request -> info.fields(request.param("uid"), "1", GOALS));
        server.route(INTELLIGENCE + "saveLearningGoal.jsp", request -> info.save(request, "1", GOALS));
        server.route(INTELLIGENCE + "learnResult.jsp", request -> info.report(request, "learn"));
        server.route(INTELLIGENCE + "testResult.jsp", request -> info.report(request, "test"));
        server.route(INTELLIGENCE + "wordResult.jsp", request -> info.report(request, "word"));
        // the personal-home summary: mode 0 listening, 1 speaking, 2 reading
        server.route(INTELLIGENCE + "studySummary.jsp", request -> info.report(request,
                new String[]{"listen", "test", "learn"}[Math.min(2, Math.max(0, request.intParam("mode", 0)))]));
        server.route(Accounts.API + "?protocol=60001", info::letters);
        server.route(QUESTION + "getQuestionList.jsp", info::questionList);
        server.route(QUESTION + "getQuestionDetail.jsp", info::questionDetail);
        server.route(QUESTION + "askQuestion.jsp", info::ask);
        server.route(QUESTION + "answerQuestion.jsp", info::answer);
        server.route(QUESTION + "getNoticeList.jsp", info::notices);
        // teachers: the seed's are the reviewed ones; an application is kept until it is reviewed
        server.route(QUESTION + "teacher/api/getTeacherList.jsp", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", "1");
            out.add("data", ReplacementServer.GSON.toJsonTree(server.seed.teachers));
            return ReplacementServer.Reply.json(out);
        });
        server.route(QUESTION + "teacher/api/updateBasic.jsp", request -> {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            if (u != null) {
                for (String key : new String[]{"tname", "tsex", "tcity", "tphone", "temail", "tweixin", "tdesc"}) {
                    u.details.put(key, request.param(key, ""));
                }
            }
            return result(u == null ? "0" : "1", u == null ? "no such user" : "saved");
        });
        server.route(QUESTION + "teacher/api/submit.jsp", request -> {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            boolean filled = u != null && !u.details.getOrDefault("tname", "").isEmpty();
            if (filled) {
                u.details.put("teacherStatus", "submitted");
            }
            return result(filled ? "1" : "0", filled ? "submitted" : "fill in the details first");
        });
        // the user's mood (WriteState), shown as the user's "doing" to others
        server.route(Accounts.API + "?protocol=30006", request -> {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            String status = request.param("status", "").trim();
            if (u != null && !status.isEmpty()) {
                u.details.put("doing", status);
                u.details.put("doingTime", now());
            }
            return result(u != null && !status.isEmpty() ? "351" : "0", "");
        });
        // the friend circle: the moods of the users the user follows, newest first, 20 a page (the
        // mood's id is its user's uid)
        server.route(Accounts.API + "?protocol=31001", request -> {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            List<ReplacementServer.User> friends = new ArrayList<>();
            for (int id : u == null ? new ArrayList<Integer>() : new ArrayList<>(u.follows)) {
                ReplacementServer.User f = server.users.get(id);
                if (f != null && f.details.containsKey("doing")) {
                    friends.add(f);
                }
            }
            friends.sort((a, b) -> b.details.get("doingTime").compareTo(a.details.get("doingTime")));
            int size = Math.max(1, request.intParam("pageCounts", 20));
            int from = (Math.max(1, request.intParam("pageNumber", 1)) - 1) * size;
            JsonArray data = new JsonArray();
            for (int i = from; i < Math.min(friends.size(), from + size); i++) {
                data.add(doing(friends.get(i)));
            }
            JsonObject out = new JsonObject();
            out.addProperty("result", from + size < friends.size() ? "311" : "312");
            out.addProperty("message", "");
            out.add("data", data);
            return ReplacementServer.Reply.json(out);
        });
        server.route(Accounts.API + "?protocol=39001", request -> {
            ReplacementServer.User f = server.user(request.param("doid", ""));
            if (f == null || !f.details.containsKey("doing")) {
                return result("0", "no such post");
            }
            JsonObject out = doing(f);
            out.addProperty("result", "1");
            out.addProperty("content", f.details.get("doing"));
            return ReplacementServer.Reply.json(out);
        });
        // users the user may know: everybody else, newest first, 20 a page
        server.route(Accounts.API + "?protocol=52003", request -> {
            List<ReplacementServer.User> others = new ArrayList<>(server.users.values());
            others.removeIf(o -> String.valueOf(o.uid).equals(request.param("uid")));
            others.sort((a, b) -> b.uid - a.uid);
            int size = Math.max(1, request.intParam("pageCounts", 20));
            int page = Math.max(1, request.intParam("pageNumber", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < others.size() && i < page * size; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", String.valueOf(others.get(i).uid));
                o.addProperty("username", others.get(i).name);
                o.addProperty("vip", "0");
                o.addProperty("gender", others.get(i).details.getOrDefault("gender", ""));
                o.addProperty("doing", others.get(i).details.getOrDefault("doing", ""));
                data.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("result", data.size() == 0 ? "592" : "591");
            out.add("data", data);
            return ReplacementServer.Reply.json(out);
        });
        // the micro-course packs of the discover tab's list
        server.route(Tabs.CLASS + "getClass.zaldenix?protocol=10102", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", "1");
            out.add("data", ReplacementServer.GSON.toJsonTree(server.seed.coursePacks));
            return ReplacementServer.Reply.json(out);
        });
        server.route(QUESTION + "setNoticeRead.jsp", request -> {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            if (u != null) {
                synchronized (u) {
                    for (Map<String, String> notice : u.notices) {
                        if (notice.get("nid").equals(request.param("nid"))) {
                            notice.put("isread", "1");
                        }
                    }
                }
            }
            return result(u == null ? "0" : "1", u == null ? "no such user" : "ok");
        });
    }

    static ReplacementServer.Reply result(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("result", code);
        out.addProperty("message", message);
        return ReplacementServer.Reply.json(out);
    }

    /** A user's mood as a post of the friend circle. */
    static JsonObject doing(ReplacementServer.User f) {
        JsonObject o = new JsonObject();
        o.addProperty("doid", String.valueOf(f.uid));
        o.addProperty("uid", String.valueOf(f.uid));
        o.addProperty("username", f.name);
        o.addProperty("message", f.details.get("doing"));
        o.addProperty("dateline", f.details.get("doingTime"));
        o.addProperty("replynum", 0);
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user's saved fields of the given groups. */
    ReplacementServer.Reply fields(String uid, String found, String[]... groups) {
        ReplacementServer.User u = server.user(uid == null ? "" : uid);
        JsonObject out = new JsonObject();
        out.addProperty("result", u == null ? "0" : found);
        for (String[] group : groups) {
            for (String key : group) {
                out.addProperty(key, u == null ? "" : u.details.getOrDefault(key, ""));
            }
        }
        return ReplacementServer.Reply.json(out);
    }

    ReplacementServer.Reply save(ReplacementServer.Request request, String saved, String[] keys) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        if (u == null) {
            return result("0", "no such user");
        }
        for (String key : keys) {
            u.details.put(key, request.param(key, ""));
        }
        return result(saved, "saved");
    }

    /** A study report from the user's reading records and read-aloud scores. */
    ReplacementServer.Reply report(ReplacementServer.Request request, String kind) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonArray data = new JsonArray();
        if (u != null) {
            synchronized (u) {
                int words = 0;
                int seconds = 0;
                for (Map<String, Object> r : u.wpm) {
                    words += Integer.parseInt(String.valueOf(r.get("wordcount")));
                    seconds += Integer.parseInt(String.valueOf(r.get("timecount")));
                }
                double scores = 0;
                for (Map<String, Object> e : u.evals) {
                    scores += Double.parseDouble(String.valueOf(e.get("score")));
                }
                if ("learn".equals(kind)) {
                    row(data, "阅读文章", u.wpm.size() + "篇");
                    row(data, "学习时长", Accounts.studySeconds(u) / 60 + "分钟");
                    row(data, "平均速度", (seconds == 0 ? 0 : words * 60 / seconds) + "词/分钟");
                } else if ("test".equals(kind)) {
                    row(data, "评测句子", u.evals.size() + "句");
                    row(data, "平均得分", u.evals.isEmpty() ? "0" : String.valueOf(Math.round(scores * 20 / u.evals.size())));
                } else if ("listen".equals(kind)) {
                    row(data, "学习文章", u.visits.size() + "篇");
                } else {
                    row(data, "阅读单词", words + "词");
                    row(data, "收藏文章", u.favourites.size() + "篇");
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", u == null ? "0" : "1");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    private static void row(JsonArray data, String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        data.add(o);
    }

    /** The user's letters, newest first, 20 a page; listing marks them read. */
    ReplacementServer.Reply letters(ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        if (u == null) {
            return result("0", "no such user");
        }
        JsonArray data = new JsonArray();
        synchronized (u) {
            int size = Math.max(1, request.intParam("pageCounts", 20));
            int page = Math.max(1, request.intParam("pageNumber", 1));
            for (int i = u.letters.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
                data.add(ReplacementServer.GSON.toJsonTree(new java.util.LinkedHashMap<>(u.letters.get(i))));
                u.letters.get(i).put("isnew", "0");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "601");
        out.addProperty("message", "ok");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    ReplacementServer.Reply questionList(ReplacementServer.Request request) {
        String uid = request.param("uid", "");
        String utype = request.param("utype", "0");
        List<Seed.Question> picked = new ArrayList<>();
        synchronized (questions) {
            for (int i = questions.size() - 1; i >= 0; i--) {
                Seed.Question q = questions.get(i);
                boolean answered = false;
                for (Seed.Answer a : q.answers) {
                    answered |= a.uid.equals(uid);
                }
                if ("2".equals(utype) ? q.uid.equals(uid) : !"4".equals(utype) || answered) {
                    picked.add(q);
                }
            }
        }
        int size = Math.max(1, request.intParam("pageCount", 20));
        int page = Math.max(1, request.intParam("pageNum", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < picked.size() && i < page * size; i++) {
            data.add(question(picked.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "1");
        out.addProperty("message", "ok");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    private static JsonObject question(Seed.Question q) {
        JsonObject o = new JsonObject();
        o.addProperty("qid", q.qid);
        o.addProperty("uid", q.uid);
        o.addProperty("username", q.username);
        o.addProperty("question", q.question);
        o.addProperty("time", q.time);
        o.addProperty("answerCount", q.answers.size());
        return o;
    }

    private Seed.Question find(String qid) {
        synchronized (questions) {
            for (Seed.Question q : questions) {
                if (q.qid.equals(qid)) {
                    return q;
                }
            }
        }
        return null;
    }

    ReplacementServer.Reply questionDetail(ReplacementServer.Request request) {
        Seed.Question q = find(request.param("qid", ""));
        JsonObject out = new JsonObject();
        out.addProperty("result", q == null ? "0" : "1");
        if (q != null) {
            synchronized (questions) {
                out.add("question", question(q));
                out.add("answers", ReplacementServer.GSON.toJsonTree(q.answers));
            }
        }
        return ReplacementServer.Reply.json(out);
    }

    ReplacementServer.Reply ask(ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        String text = request.param("question", "").trim();
        if (u == null || text.isEmpty()) {
            return result("0", u == null ? "no such user" : "no question");
        }
        Seed.Question q = new Seed.Question();
        synchronized (questions) {
            q.qid = String.valueOf(questions.size() + 1);
            q.uid = String.valueOf(u.uid);
            q.username = u.name;
            q.question = text;
            q.time = now();
            questions.add(q);
        }
        return result("1", "asked");
    }

    /** An answer; the asker gets a notice and a letter. */
    ReplacementServer.Reply answer(ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        Seed.Question q = find(request.param("qid", ""));
        String text = request.param("answer", "").trim();
        if (u == null || q == null || text.isEmpty()) {
            JsonObject out = new JsonObject();
            out.addProperty("result", "0");
            out.addProperty("message", "bad request");
            out.addProperty("jiFen", "0");
            return ReplacementServer.Reply.json(out);
        }
        Seed.Answer a = new Seed.Answer();
        synchronized (questions) {
            a.aid = q.qid + "-" + (q.answers.size() + 1);
            a.uid = String.valueOf(u.uid);
            a.username = u.name;
            a.answer = text;
            a.time = now();
            q.answers.add(a);
        }
        ReplacementServer.User asker = server.user(q.uid);
        if (asker != null && asker != u) {
            synchronized (asker) {
                Map<String, String> notice = new java.util.LinkedHashMap<>();
                notice.put("nid", String.valueOf(asker.notices.size() + 1));
                notice.put("qid", q.qid);
                notice.put("content", u.name + " 回答了你的问题：" + text);
                notice.put("time", a.time);
                notice.put("isread", "0");
                asker.notices.add(notice);
                Map<String, String> letter = new java.util.LinkedHashMap<>();
                letter.put("friendid", String.valueOf(u.uid));
                letter.put("name", u.name);
                letter.put("content", notice.get("content"));
                letter.put("dateline", a.time);
                letter.put("isnew", "1");
                asker.letters.add(letter);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "1");
        out.addProperty("message", "answered");
        out.addProperty("jiFen", "0");
        return ReplacementServer.Reply.json(out);
    }

    ReplacementServer.Reply notices(ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonArray data = new JsonArray();
        if (u != null) {
            synchronized (u) {
                for (int i = u.notices.size() - 1; i >= 0; i--) {
                    data.add(ReplacementServer.GSON.toJsonTree(new java.util.LinkedHashMap<>(u.notices.get(i))));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", u == null ? "0" : "1");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }
}
