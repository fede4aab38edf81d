// Replacement for the maker's web services, for running and testing here: read-aloud scoring of one
// sentence (daxue.<CN>/test/eval/, a multipart upload of the recording), the recordings it holds
// (voa.<CN>/voa/<url>), merging recordings (speech host /test/merge/), publishing a work (voa
// UnicomApi protocol 60003), the article ranking computed from the published works (daxue
// ecollege/getTopicRanking.jsp), one user's works (voa getWorksByUserId.jsp), the speaking circle of
// everyone's works with likes (voa getSpeakCircleList.jsp, UnicomApi protocol 61001). Scoring speech is what no served package can do: this scorer is a plain
// stand-in that scores each word of the sentence it was sent from the bytes of the upload.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

class ReadAloud {
    static final String VOA = "voa." + ReplacementServer.CN + "/voa/";

    static void register(ReplacementServer server) {
        server.route("daxue." + ReplacementServer.CN + "/test/eval/", request -> evaluate(server, request));
        server.route(VOA + "wav/*", request -> recording(server, request));
        // ReadEvaFragment names the first host, HeadNewsRequestFactory the second.
        server.route("speech.example:9001/test/merge/", request -> merge(server, request));
        server.route("iuserspeech.example:9001/test/merge/", request -> merge(server, request));
        server.route(VOA + "UnicomApi?protocol=60003", request -> publish(server, request));
        server.route("daxue." + ReplacementServer.CN + "/ecollege/getTopicRanking.jsp", request -> ranking(server, request));
        server.route(VOA + "getWorksByUserId.jsp", request -> works(server, request));
        server.route(VOA + "getSpeakCircleList.jsp", request -> circle(server, request));
        server.route(VOA + "UnicomApi?protocol=61001", request -> like(server, request));
        server.route("static1." + ReplacementServer.CN + "/uc_server/images/*", request -> new ReplacementServer.Reply(200,
                "image/png", News.png(request.path, 64, 64)));
    }

    /** EvaluateRequset: scores the words of "sentence" from the uploaded "file", keeps the recording
     * and the user's score of the sentence (User.evals, 0-5). */
    static ReplacementServer.Reply evaluate(ReplacementServer server, ReplacementServer.Request request) {
        Map<String, byte[]> parts = multipart(request.body);
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, byte[]> e : parts.entrySet()) {
            p.put(e.getKey(), new String(e.getValue(), StandardCharsets.UTF_8));
        }
        ReplacementServer.User u = server.user(p.getOrDefault("userId", ""));
        byte[] audio = parts.get("file");
        String sentence = ReplacementServer.decode(p.getOrDefault("sentence", "")).trim();
        JsonObject out = new JsonObject();
        if (u == null || audio == null || audio.length == 0 || sentence.isEmpty()) {
            out.addProperty("result", "0");
            out.addProperty("message", u == null ? "no such user" : "no recording or sentence");
            return ReplacementServer.Reply.json(out);
        }
        JsonArray words = new JsonArray();
        double sum = 0;
        for (String w : sentence.split("\\s+")) {
            CRC32 crc = new CRC32();
            crc.update(audio);
            crc.update(w.getBytes(StandardCharsets.UTF_8));
            // Each word gets a score from 2.0 to 5.0 in steps of 0.1, and that score is fixed by
            // the CRC32 of the uploaded bytes and the word. The same recording and sentence
            // therefore always score the same, whatever was said, whereas a real speech scorer
            // judges the sound of the recording itself.
            double score = 2 + (crc.getValue() % 31) / 10.0;
            sum += score;
            JsonObject o = new JsonObject();
            o.addProperty("content", w);
            o.addProperty("score", score);
            words.add(o);
        }
        String total = String.format(java.util.Locale.US, "%.1f", sum / words.size());
        String newsId = p.getOrDefault("newsId", "0");
        String paraId = p.getOrDefault("paraId", "0");
        String idIndex = p.getOrDefault("IdIndex", "0");
        String url = "wav/" + u.uid + "/" + newsId + "_" + paraId + "_" + idIndex + "_" + System.nanoTime() + ".mp4";
        synchronized (u) {
            u.recordings.put(url, audio);
            for (Iterator<Map<String, Object>> it = u.evals.iterator(); it.hasNext(); ) {
                Map<String, Object> e = it.next();
                if (newsId.equals(String.valueOf(e.get("newsid"))) && paraId.equals(String.valueOf(e.get("paraid")))
                        && idIndex.equals(String.valueOf(e.get("idindex")))) {
                    it.remove();
                }
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("newsid", newsId);
            record.put("paraid", paraId);
            record.put("idindex", idIndex);
            record.put("score", total);
            record.put("url", url);
            record.put("topic", p.getOrDefault("type", ""));
            u.evals.add(record);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_score", total);
        data.addProperty("URL", url);
        data.add("words", words);
        out.addProperty("result", "1");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** A recording the server holds, by its url (wav/<uid>/...). */
    static ReplacementServer.Reply recording(ReplacementServer server, ReplacementServer.Request request) {
        String url = request.path.substring("/voa/".length());
        String[] parts = url.split("/");
        ReplacementServer.User u = parts.length > 1 ? server.user(parts[1]) : null;
        byte[] audio = null;
        if (u != null) {
            synchronized (u) {
                audio = u.recordings.get(url);
            }
        }
        return audio == null ? ReplacementServer.Reply.notFound() : new ReplacementServer.Reply(200, "audio/mp4", audio);
    }

    /** AudioComposeApi: joins the recordings named in "audios" (comma-separated urls) into one new
     * recording of the user who made the first. */
    static ReplacementServer.Reply merge(ReplacementServer server, ReplacementServer.Request request) throws java.io.IOException {
        java.io.ByteArrayOutputStream mix = new java.io.ByteArrayOutputStream();
        ReplacementServer.User owner = null;
        for (String url : ReplacementServer.decode(request.param("audios", "")).split(",")) {
            String[] parts = url.trim().split("/");
            ReplacementServer.User u = parts.length > 1 ? server.user(parts[1]) : null;
            byte[] audio = null;
            if (u != null) {
                synchronized (u) {
                    audio = u.recordings.get(url.trim());
                }
            }
            if (url.trim().isEmpty()) {
                continue;
            } else if (audio == null || owner != null && owner != u) {
                owner = null;
                break;
            }
            owner = u;
            mix.write(audio);
        }
        JsonObject out = new JsonObject();
        if (owner == null) {
            out.addProperty("result", "0");
            out.addProperty("message", "no such recordings");
            return ReplacementServer.Reply.json(out);
        }
        String url = "wav/" + owner.uid + "/merge_" + System.nanoTime() + ".mp4";
        synchronized (owner) {
            owner.recordings.put(url, mix.toByteArray());
        }
        out.addProperty("result", "1");
        out.addProperty("URL", url);
        return ReplacementServer.Reply.json(out);
    }

    /** AudioSendApi / the sentence's send button: publishes one of the user's recordings (content) of
     * an article (voaid) with its score (0-100); shuoshuotype 2 = a sentence, 4 = a composed reading.
     * It replaces the user's earlier work of the same sentence; a first work earns 5 credits. */
    static ReplacementServer.Reply publish(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("userid", ""));
        String url = request.param("content", "");
        JsonObject out = new JsonObject();
        int newsId = request.intParam("voaid", 0);
        boolean held = false;
        if (u != null) {
            synchronized (u) {
                held = u.recordings.containsKey(url);
            }
        }
        synchronized (server) {
            if (!held || newsId == 0) {
                out.addProperty("ResultCode", "500");
                out.addProperty("Message", u == null ? "no such user" : "no such recording");
                return ReplacementServer.Reply.json(out);
            }
            int id = 0;
            for (ReplacementServer.User other : server.users.values()) {
                for (Map<String, Object> w : other.works) {
                    id = Math.max(id, (Integer) w.get("id"));
                }
            }
            Map<String, Object> work = new LinkedHashMap<>();
            work.put("id", id + 1);
            work.put("newsid", newsId);
            work.put("paraid", request.intParam("paraid", 0));
            work.put("idindex", request.intParam("idIndex", 0));
            work.put("type", request.intParam("shuoshuotype", 2));
            work.put("score", request.intParam("score", 0));
            work.put("url", url);
            work.put("topic", request.param("topic", ""));
            work.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            work.put("agrees", new java.util.HashSet<Integer>());
            boolean first = true;
            for (Iterator<Map<String, Object>> it = u.works.iterator(); it.hasNext(); ) {
                Map<String, Object> w = it.next();
                if (w.get("newsid").equals(newsId) && w.get("type").equals(work.get("type"))
                        && w.get("paraid").equals(work.get("paraid")) && w.get("idindex").equals(work.get("idindex"))) {
                    it.remove();
                    first = false;
                }
            }
            u.works.add(work);
            u.credits += first ? 5 : 0;
            out.addProperty("ResultCode", "501");
            out.addProperty("Message", "OK");
            out.addProperty("ShuoshuoId", id + 1);
            out.addProperty("AddScore", first ? 5 : 0);
            out.addProperty("Reward", "0");
        }
        return ReplacementServer.Reply.json(out);
    }

    /** ReadRankApi.getReadRankApi: the users with published works of the article (topicid), by the
     * sum of their works' scores (then by more works); count = their works; rows start..start+total,
     * and "my" row. */
    static ReplacementServer.Reply ranking(ReplacementServer server, ReplacementServer.Request request) {
        int newsId = request.intParam("topicid", 0);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        synchronized (server) {
            for (ReplacementServer.User u : server.users.values()) {
                int sum = 0;
                int count = 0;
                for (Map<String, Object> w : u.works) {
                    if (w.get("newsid").equals(newsId)) {
                        sum += (Integer) w.get("score");
                        count++;
                    }
                }
                if (count > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", u.uid);
                    o.addProperty("name", u.name);
                    o.addProperty("imgSrc", "http://static1." + ReplacementServer.CN + "/uc_server/images/noavatar_middle.jpg");
                    o.addProperty("scores", sum);
                    o.addProperty("count", count);
                    rows.add(o);
                }
            }
        }
        rows.sort((a, b) -> a.get("scores").getAsInt() != b.get("scores").getAsInt()
                ? b.get("scores").getAsInt() - a.get("scores").getAsInt() : b.get("count").getAsInt() - a.get("count").getAsInt());
        JsonObject out = new JsonObject();
        ReplacementServer.User me = server.user(request.param("uid", ""));
        out.addProperty("result", 1);
        out.addProperty("myid", me == null ? 0 : me.uid);
        out.addProperty("myname", me == null ? "" : me.name);
        out.addProperty("myimgSrc", "http://static1." + ReplacementServer.CN + "/uc_server/images/noavatar_middle.jpg");
        out.addProperty("mycount", 0);
        out.addProperty("myscores", 0);
        out.addProperty("myranking", 0);
        JsonArray data = new JsonArray();
        int start = Math.max(0, request.intParam("start", 0));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ranking", i + 1);
            if (me != null && rows.get(i).get("uid").getAsInt() == me.uid) {
                out.addProperty("mycount", rows.get(i).get("count").getAsInt());
                out.addProperty("myscores", rows.get(i).get("scores").getAsInt());
                out.addProperty("myranking", i + 1);
            }
            if (i >= start && i < start + request.intParam("total", 20)) {
                data.add(rows.get(i));
            }
        }
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** ReadAudioApi: the user's published works of the article (topicId) of the types asked for. */
    static ReplacementServer.Reply works(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        java.util.List<String> types = java.util.Arrays.asList(request.param("shuoshuoType", "2,4").split(","));
        JsonArray data = new JsonArray();
        if (u != null) {
            synchronized (server) {
                for (Map<String, Object> w : u.works) {
                    if (String.valueOf(w.get("newsid")).equals(request.param("topicId"))
                            && types.contains(String.valueOf(w.get("type")))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("paraid", (Integer) w.get("paraid"));
                        o.addProperty("IdIndex", (Integer) w.get("idindex"));
                        o.addProperty("shuoshuotype", (Integer) w.get("type"));
                        o.addProperty("score", String.valueOf(w.get("score")));
                        o.addProperty("CreateDate", (String) w.get("time"));
                        o.addProperty("ShuoShuo", (String) w.get("url"));
                        data.add(o);
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", u == null ? "0" : "1");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** SpeakCircleListApi: everyone's works of the topic; type 0 = most liked first, 1 = newest
     * first, 2 = the user's own (newest first); paged by pageNumber/pageCounts. */
    static ReplacementServer.Reply circle(ReplacementServer server, ReplacementServer.Request request) {
        int type = request.intParam("type", 0);
        String topic = request.param("topic", "");
        java.util.List<Object[]> list = new java.util.ArrayList<>();
        synchronized (server) {
            for (ReplacementServer.User u : server.users.values()) {
                if (type == 2 && !String.valueOf(u.uid).equals(request.param("uid"))) {
                    continue;
                }
                for (Map<String, Object> w : u.works) {
                    if (topic.isEmpty() || topic.equals(w.get("topic"))) {
                        list.add(new Object[]{u, w, ((java.util.Set<?>) w.get("agrees")).size()});
                    }
                }
            }
        }
        list.sort((a, b) -> ((String) ((Map<?, ?>) b[1]).get("time")).compareTo((String) ((Map<?, ?>) a[1]).get("time")));
        if (type == 0) {
            list.sort((a, b) -> (Integer) b[2] - (Integer) a[2]);
        }
        int size = Math.max(1, request.intParam("pageCounts", 10));
        int from = (Math.max(1, request.intParam("pageNumber", 1)) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) {
            ReplacementServer.User u = (ReplacementServer.User) list.get(i)[0];
            Map<?, ?> w = (Map<?, ?>) list.get(i)[1];
            Seed.Article a = server.seed.article((Integer) w.get("newsid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(w.get("id")));
            o.addProperty("IdIndex", String.valueOf(w.get("paraid")));
            o.addProperty("Userid", String.valueOf(u.uid));
            o.addProperty("vip", "0");
            o.addProperty("UserName", u.name);
            o.addProperty("Title", a == null ? "" : a.title);
            o.addProperty("agreeCount", String.valueOf(list.get(i)[2]));
            o.addProperty("ShuoShuoType", (Integer) w.get("type"));
            o.addProperty("score", (Integer) w.get("score"));
            o.addProperty("CreateDate", (String) w.get("time"));
            o.addProperty("ShuoShuo", (String) w.get("url"));
            o.addProperty("TopicId", String.valueOf(w.get("newsid")));
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "1");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** SpeakCircleApi.giveFive: the user likes the work "id" (once). */
    @SuppressWarnings("unchecked")
    static ReplacementServer.Reply like(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User liker = server.user(request.param("userid", ""));
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", "000");
        out.addProperty("Message", "no such work");
        synchronized (server) {
            for (ReplacementServer.User u : server.users.values()) {
                for (Map<String, Object> w : u.works) {
                    if (liker != null && String.valueOf(w.get("id")).equals(request.param("id"))) {
                        ((java.util.Set<Integer>) w.get("agrees")).add(liker.uid);
                        out.addProperty("ResultCode", "001");
                        out.addProperty("Message", "OK");
                    }
                }
            }
        }
        return ReplacementServer.Reply.json(out);
    }

    /** The parts of a multipart/form-data body by name; the first line of the body is the delimiter. */
    static Map<String, byte[]> multipart(byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (eol < 0) {
            return parts;
        }
        String delimiter = "\r\n" + text.substring(0, eol);
        int at = eol + 2;
        while (at < text.length()) {
            int headEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf(delimiter, headEnd < 0 ? at : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(text.substring(at, headEnd));
            if (m.find()) {
                parts.put(m.group(1), text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            }
            at = next + delimiter.length() + 2;
        }
        return parts;
    }
}
