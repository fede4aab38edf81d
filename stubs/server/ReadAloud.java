// Replacement for the maker's web services, for running and testing here: read-aloud scoring of one
// sentence (daxue.<CN>/test/eval/, a multipart upload of the recording) and the recordings it holds
// (voa.<CN>/voa/<url>). Scoring speech is what no served package can do: this scorer is a plain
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
