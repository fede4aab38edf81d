// Replacement for the maker's web services, for running and testing here: the news tab's article
// list (cms.<CN>/cmsApi/getNewsList.jsp) from the seed articles, the pictures under
// Constant.imageUrl (a solid-colour PNG made here for each name), and the app update check.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class News {
    static final String CMS = "cms." + ReplacementServer.CN;

    static void register(ReplacementServer server) {
        server.route(CMS + "/cmsApi/getNewsList.jsp", request -> newsList(server, request));
        server.route(CMS + "/cms/news/image/*", request -> new ReplacementServer.Reply(200, "image/png",
                png(request.path, 160, 120)));
        server.route("api." + ReplacementServer.CN + "/mobile/android/headline/appUpdate.jsp",
                request -> appUpdate(server, request));
    }

    /** GetArticlesRequest: newest first; parentID 0 = every category; of the level when one is
     * chosen; of the source when one is given; after the article maxId when
     * it is given, else page "pages" (from 1) of pageCounts. total = the articles in this page. */
    static ReplacementServer.Reply newsList(ReplacementServer server, ReplacementServer.Request request) {
        int category = request.intParam("parentID", 0);
        int size = Math.max(1, request.intParam("pageCounts", 10));
        int maxId = request.intParam("maxId", 0);
        // level "0" or none: every level.
        String level = request.param("level", "0");
        // source > 0: the articles of that followed-or-not source, each with IsConcern.
        Seed.Source source = NewsJobs.source(server, request.intParam("source", 0));
        List<Seed.Article> list = new ArrayList<>();
        for (Seed.Article a : server.seed.articles) {
            if ((category == 0 || a.category == category) && ("0".equals(level) || level.equals(a.level))
                    && (source == null || source.name.equals(a.source))) {
                list.add(a);
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        int from = (Math.max(1, request.intParam("pages", 1)) - 1) * size;
        if (maxId > 0) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == maxId) {
                    from = i + 1;
                }
            }
        }
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) {
            JsonObject o = article(server, list.get(i));
            if (source != null) {
                o.addProperty("IsConcern", NewsJobs.follows(server.user(request.param("uid", "")), source.id) ? 1 : 0);
            }
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "1");
        out.addProperty("total", data.size());
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** An article as the app's Article model reads it. */
    static JsonObject article(ReplacementServer server, Seed.Article a) {
        int words = 0;
        for (Seed.Sentence s : a.sentences) {
            words += s.en.trim().split("\\s+").length;
        }
        int readers = 0;
        for (ReplacementServer.User u : server.users.values()) {
            synchronized (u) {
                readers += u.read.contains(a.id) || u.visits.containsKey(a.id) ? 1 : 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("NewsId", a.id);
        o.addProperty("Title", a.title);
        o.addProperty("Title_cn", a.titleCn);
        o.addProperty("DescCn", a.sentences.isEmpty() ? "" : a.sentences.get(0).cn);
        o.addProperty("CreatTime", a.time);
        o.addProperty("Source", a.source);
        o.addProperty("Category", a.category);
        o.addProperty("Pic", a.pic);
        o.addProperty("Sound", a.id + ".wav");
        o.addProperty("ReadCount", readers);
        o.addProperty("WordCount", words);
        o.addProperty("Texts", String.valueOf(a.sentences.size()));
        return o;
    }

    /** AppUpdateRequest (XML): status "NO" = a newer version exists (data holds it), "YES" = up to date. */
    static ReplacementServer.Reply appUpdate(ReplacementServer server, ReplacementServer.Request request) {
        Seed.AppVersion app = server.seed.app;
        if (request.intParam("currver", 0) >= app.versionCode) {
            return ReplacementServer.Reply.xml("<response><status>YES</status><msg>up to date</msg></response>");
        }
        // "versiuon" is the tag AppUpdateResponse reads.
        return ReplacementServer.Reply.xml("<response><status>NO</status><msg>new version</msg><data>"
                + "<versiuon>" + ReplacementServer.esc(app.versionName) + "</versiuon>"
                + "<url>" + ReplacementServer.esc("http://static1." + ReplacementServer.CN + "/" + app.file) + "</url>"
                + "</data></response>");
    }

    /** A w x h PNG of one colour, picked from the name so each picture differs. */
    static byte[] png(String name, int w, int h) throws java.io.IOException {
        int[] palette = {0x9ccc65, 0x4fc3f7, 0xffb74d, 0xba68c8, 0xe57373, 0x4db6ac, 0x7986cb, 0xa1887f};
        int rgb = palette[(name.hashCode() & 0x7fffffff) % palette.length];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
