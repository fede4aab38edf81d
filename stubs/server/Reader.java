// Replacement for the maker's web services, for running and testing here: what the article reader
// asks for. The article's sentences with their timings (cms.<CN>/newsApi/getNewsDetail.jsp), its
// audio (a silent WAV as long as the timings, static1.<CN>/cms/news/sounds/), reading records,
// comments and notes (daxue.<CN>/appApi/UnicomApi protocols 60001/60002/60004/61001), the comment
// translation, error reports and feedback (protocol 91001).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

class Reader {
    /** Seconds of audio for each word of a sentence. */
    static final double SECONDS_PER_WORD = 0.4;

    /** A comment (ShuoShuoType 0) or a note (10) on an article. */
    static class Post {
        int id;
        int uid;
        String name;
        int articleId;
        int type;
        String text;
        String time;
        int backId;
        int agrees;
    }

    static void register(ReplacementServer server) {
        // comments and notes, and the error reports of no known user, of this server's run
        List<Post> posts = new ArrayList<>();
        List<String> reports = new ArrayList<>();
        AtomicInteger nextId = new AtomicInteger(1);
        String unicom = "daxue." + ReplacementServer.CN + "/appApi/UnicomApi?protocol=";
        server.route(News.CMS + "/newsApi/getNewsDetail.jsp", request -> detail(server, request));
        server.route("static1." + ReplacementServer.CN + "/cms/news/sounds/*", request -> sound(server, request));
        server.route("daxue." + ReplacementServer.CN + "/ecollege/updateNewsStudyRecord.jsp", request -> studyRecord(server, request));
        server.route(unicom + "60001", request -> comments(server, posts, request));
        server.route(unicom + "60002", request -> send(server, posts, nextId, request));
        server.route(unicom + "60004", request -> delete(posts, request));
        server.route(unicom + "61001", request -> agree(posts, request));
        server.route("speech.example:9001/test/translate", request -> translate(server, request));
        server.route(Accounts.API + "?protocol=91001", request -> {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            List<String> list = u == null ? reports : u.reports;
            synchronized (u == null ? reports : u) {
                list.add(ReplacementServer.decode(request.param("content", "")));
            }
            return ReplacementServer.Reply.json(result("result", "1", "message", "ok"));
        });
    }

    static JsonObject result(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static int words(String sentence) {
        return sentence.trim().split("\\s+").length;
    }

    /** GetArticleDetailResponse: the sentences of NewsId, each with its start and end second. */
    static ReplacementServer.Reply detail(ReplacementServer server, ReplacementServer.Request request) {
        Seed.Article a = server.seed.article(request.intParam("NewsId", 0));
        JsonArray data = new JsonArray();
        double at = 0;
        for (int i = 0; a != null && i < a.sentences.size(); i++) {
            Seed.Sentence s = a.sentences.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("NewsId", a.id);
            o.addProperty("ParaId", i + 1);
            o.addProperty("IdIndex", 1);
            o.addProperty("Timing", String.format(Locale.US, "%.1f", at));
            at += words(s.en) * SECONDS_PER_WORD;
            o.addProperty("EndTime", String.format(Locale.US, "%.1f", at));
            o.addProperty("Sentence", s.en);
            o.addProperty("Sentence_cn", s.cn);
            o.addProperty("ImgPath", "");
            data.add(o);
        }
        JsonObject out = result("result", a == null ? "0" : "1", "total", String.valueOf(data.size()));
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** "<id>.wav": 8 kHz 8-bit mono silence as long as the article's sentences last. */
    static ReplacementServer.Reply sound(ReplacementServer server, ReplacementServer.Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".wav", "");
        Seed.Article a;
        try {
            a = server.seed.article(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            a = null;
        }
        if (a == null) {
            return ReplacementServer.Reply.notFound();
        }
        double seconds = 0;
        for (Seed.Sentence s : a.sentences) {
            seconds += words(s.en) * SECONDS_PER_WORD;
        }
        int samples = (int) (seconds * 8000);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        while (b.hasRemaining()) {
            b.put((byte) 128);
        }
        return new ReplacementServer.Reply(200, "audio/wav", b.array());
    }

    /** UpdateNewsStudyRecordRequest (XML): the article LessonId read from BeginTime to EndTime
     * (yyyy-MM-dd HH:mm:ss) with wordcount words; kept as a reading of the user with its speed, or with
     * no words read (reading aloud) as study time only. */
    static ReplacementServer.Reply studyRecord(ReplacementServer server, ReplacementServer.Request request) throws Exception {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        Seed.Article a = server.seed.article(request.intParam("LessonId", 0));
        if (u == null || a == null) {
            return ReplacementServer.Reply.xml("<response><result>0</result><message>no such user or article</message></response>");
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long seconds = Math.max(1, (f.parse(request.param("EndTime", "")).getTime()
                - f.parse(request.param("BeginTime", "")).getTime()) / 1000);
        int words = request.intParam("wordcount", 0);
        java.util.Map<String, Object> record = new java.util.LinkedHashMap<>();
        record.put("newsid", a.id);
        record.put("wpm", words * 60 / seconds);
        record.put("time", request.param("EndTime", ""));
        record.put("timecount", seconds);
        record.put("wordcount", words);
        record.put("title", a.title);
        synchronized (u) {
            (words == 0 ? u.studyTime : u.wpm).add(record);
            if (words > 0 && !u.read.contains(a.id)) {
                u.read.add(a.id);
            }
        }
        return ReplacementServer.Reply.xml("<response><result>1</result><message>ok</message><jifen>0</jifen>"
                + "<reward>0</reward><rewardMessage></rewardMessage></response>");
    }

    static JsonObject comment(ReplacementServer server, Post p, List<Post> posts) {
        Seed.Article a = server.seed.article(p.articleId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("ImgSrc", "http://api." + ReplacementServer.COM + "/v2/api.zaldenix?protocol=10005&size=middle&uid=" + p.uid);
        o.addProperty("Userid", String.valueOf(p.uid));
        o.addProperty("agreeCount", p.agrees);
        o.addProperty("againstCount", 0);
        o.addProperty("UserName", p.name);
        o.addProperty("CreateDate", p.time);
        o.addProperty("ShuoShuo", p.text);
        o.addProperty("ShuoShuoType", String.valueOf(p.type));
        o.addProperty("star", 0);
        JsonArray back = new JsonArray();
        for (Post r : posts) {
            if (r.backId == p.id) {
                back.add(comment(server, r, new ArrayList<>()));
            }
        }
        o.add("backList", back);
        o.addProperty("vip", "0");
        o.addProperty("TopicId", String.valueOf(p.articleId));
        o.addProperty("Title", a == null ? "" : a.title);
        return o;
    }

    /** Protocol 60001: comments of voaid (voaid 0: of every article), newest first; selflg 1 = the
     * user's own, 2 = of others; shuoshuotype picks comments (0) or notes (10); paged. */
    static ReplacementServer.Reply comments(ReplacementServer server, List<Post> posts, ReplacementServer.Request request) {
        int voaid = request.intParam("voaid", 0);
        int uid = request.intParam("userid", 0);
        int self = request.intParam("selflg", 0);
        String type = request.param("shuoshuotype", "");
        List<Post> found = new ArrayList<>();
        synchronized (posts) {
            for (int i = posts.size() - 1; i >= 0; i--) {
                Post p = posts.get(i);
                if (p.backId == 0 && (voaid == 0 || p.articleId == voaid) && (type.isEmpty() || type.equals(String.valueOf(p.type)))
                        && (self != 1 || p.uid == uid) && (self != 2 || p.uid != uid)) {
                    found.add(p);
                }
            }
            return ReplacementServer.Reply.json(page(server, posts, found, request.intParam("pageNumber", 1),
                    request.intParam("pageCounts", 10), "511", "510"));
        }
    }

    static JsonObject page(ReplacementServer server, List<Post> posts, List<Post> found, int page, int size,
                           String some, String none) {
        int pages = Math.max(1, (found.size() + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            data.add(comment(server, found.get(i), posts));
        }
        JsonObject out = result("ResultCode", found.isEmpty() ? none : some, "Message", "ok");
        int[] numbers = {page, pages, 1, Math.max(1, page - 1), Math.min(pages, page + 1), pages, found.size(), 0};
        String[] names = {"PageNumber", "TotalPage", "FirstPage", "PrevPage", "NextPage", "LastPage", "Counts", "starCounts"};
        for (int i = 0; i < names.length; i++) {
            out.addProperty(names[i], numbers[i]);
        }
        out.add("data", data);
        return out;
    }

    /** Protocol 60002: a comment or note (content URL-encoded by the app) of a known user; answers
     * with the first page of the article's posts of that type. */
    static ReplacementServer.Reply send(ReplacementServer server, List<Post> posts, AtomicInteger nextId,
                                        ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("userid", ""));
        String text = ReplacementServer.decode(request.param("content", "")).trim();
        if (u == null || text.isEmpty()) {
            return ReplacementServer.Reply.json(result("ResultCode", "500", "Message", u == null ? "no such user" : "empty"));
        }
        Post p = new Post();
        p.id = nextId.getAndIncrement();
        p.uid = u.uid;
        p.name = u.name;
        p.articleId = request.intParam("voaid", 0);
        p.type = request.intParam("shuoshuotype", 0);
        p.text = text;
        p.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        p.backId = request.intParam("backId", 0);
        List<Post> found = new ArrayList<>();
        synchronized (posts) {
            posts.add(p);
            for (int i = posts.size() - 1; i >= 0; i--) {
                Post q = posts.get(i);
                if (q.backId == 0 && q.articleId == p.articleId && q.type == p.type) {
                    found.add(q);
                }
            }
            JsonObject out = page(server, posts, found, 1, 10, "501", "501");
            out.addProperty("ShuoShuodId", p.id);
            out.addProperty("AddScore", 0);
            out.addProperty("FilePath", "");
            return ReplacementServer.Reply.json(out);
        }
    }

    /** Protocol 60004: deletes the post id (and its replies). */
    static ReplacementServer.Reply delete(List<Post> posts, ReplacementServer.Request request) {
        int id = request.intParam("id", 0);
        boolean found;
        synchronized (posts) {
            found = posts.removeIf(p -> p.id == id);
            posts.removeIf(p -> p.backId == id);
        }
        return ReplacementServer.Reply.json(result("result", found ? "1" : "0"));
    }

    /** Protocol 61001: one more agree for the post id. */
    static ReplacementServer.Reply agree(List<Post> posts, ReplacementServer.Request request) {
        int id = request.intParam("id", 0);
        synchronized (posts) {
            for (Post p : posts) {
                if (p.id == id) {
                    p.agrees++;
                    return ReplacementServer.Reply.json(result("ResultCode", "001", "Message", "ok"));
                }
            }
        }
        return ReplacementServer.Reply.json(result("ResultCode", "000", "Message", "no such comment"));
    }

    /** TranslateApi: a Chinese sentence of the seed data (an article sentence or a word's example)
     * to its English one, "toenglish"; or back, "tochinese". */
    static ReplacementServer.Reply translate(ReplacementServer server, ReplacementServer.Request request) {
        String sentence = request.param("sentence", "").trim();
        boolean toEnglish = !"tochinese".equals(request.param("type"));
        List<Seed.Sentence> pairs = new ArrayList<>();
        for (Seed.Article a : server.seed.articles) {
            pairs.addAll(a.sentences);
        }
        for (Seed.Word w : server.seed.words) {
            pairs.addAll(w.examples);
        }
        for (Seed.Sentence s : pairs) {
            if ((toEnglish ? s.cn : s.en).trim().equals(sentence)) {
                return ReplacementServer.Reply.json(result("result", "1", "sen", toEnglish ? s.en : s.cn));
            }
        }
        return ReplacementServer.Reply.json(result("result", "0", "sen", ""));
    }
}
