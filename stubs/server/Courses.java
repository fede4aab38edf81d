// Replacement for the maker's course service, for running and testing here: the lessons of one
// course pack (class.<CN>/getClass.zaldenix, protocol 10104, imooclib ContentActivity), made from
// the pack's seed entry: classNum lessons sharing the pack's price.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Courses {
    static void register(ReplacementServer server) {
        server.route(Tabs.CLASS + "getClass.zaldenix?protocol=10104", request -> lessons(server, request));
    }

    /** SimpleCourseContentResponse: data[0].btlist = the lessons (id, lesson, titleName, cost). */
    static ReplacementServer.Reply lessons(ReplacementServer server, ReplacementServer.Request request) {
        int ocid = request.intParam("ocid", -1);
        JsonObject out = new JsonObject();
        for (Seed.CoursePack p : server.seed.coursePacks) {
            if (p.id != ocid) continue;
            JsonArray btlist = new JsonArray();
            long cents = Math.round(p.price * 100);
            for (int i = 1; i <= p.classNum; i++) {
                JsonObject lesson = new JsonObject();
                lesson.addProperty("id", p.id * 100 + i);
                lesson.addProperty("lesson", "第" + i + "课");
                lesson.addProperty("titleName", p.name + " " + i);
                // the pack's price in whole cents, the rest of the division on the first lesson
                lesson.addProperty("cost", (cents / p.classNum + (i == 1 ? cents % p.classNum : 0)) / 100.0);
                btlist.add(lesson);
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("PackId", p.id);
            pack.add("btlist", btlist);
            JsonArray data = new JsonArray();
            data.add(pack);
            out.addProperty("result", "1");
            out.add("data", data);
            return ReplacementServer.Reply.json(out);
        }
        out.addProperty("result", "0");
        return ReplacementServer.Reply.json(out);
    }
}
