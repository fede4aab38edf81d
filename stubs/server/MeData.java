// Replacement for the maker's web services, for running and testing here: the Me tab's and the
// settings' services: today's study time from the user's reading records (daxue ecollege
// getMyTime.jsp), credits (api.<CN>/credits/updateScore.jsp; srid 59 is the daily check-in), the
// check-in records (app.<CN> getShareInfoRecord*.jsp), the QQ groups and support numbers
// and the server domains (getDomain.jsp on the address the app names).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MeData {
    /** Credits for a once-a-day action (check-in, article share) and for any other credited action. */
    static final int SIGN_CREDITS = 5;
    static final int ACTION_CREDITS = 2;

    static void register(ReplacementServer server) {
        server.route("daxue." + ReplacementServer.CN + "/ecollege/getMyTime.jsp", request -> studyTime(server, request));
        java.util.Set<String> rewarded = new java.util.HashSet<>();
        server.route("api." + ReplacementServer.CN + "/credits/updateScore.jsp", request -> updateScore(server, rewarded, request));
        server.route("app." + ReplacementServer.CN + "/getShareInfoRecord.jsp", request -> signIns(server, request, null));
        server.route("app." + ReplacementServer.CN + "/getShareInfoRecordByMonth.jsp",
                request -> signIns(server, request, request.param("time", "")));
        server.route("m." + ReplacementServer.CN + "/m_login/getQQGroup.jsp", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("message", "true");
            out.addProperty("QQ", server.seed.support.qqGroup);
            out.addProperty("key", server.seed.support.qqKey);
            return ReplacementServer.Reply.json(out);
        });
        server.route("speech.service.example:9001/api/enterGroup.jsp", request -> {
            JsonObject group = new JsonObject();
            group.addProperty("groupid", server.seed.support.officialGroup);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject out = new JsonObject();
            out.add("groupinfo", groups);
            return ReplacementServer.Reply.json(out);
        });
        server.route("iuserspeech.example:9001/api/getQQ.jsp", request -> {
            JsonArray data = new JsonArray();
            data.add(ReplacementServer.GSON.toJsonTree(server.seed.support));
            JsonObject out = new JsonObject();
            out.addProperty("result", 200);
            out.add("data", data);
            return ReplacementServer.Reply.json(out);
        });
        server.route("203.0.113.10:8085/api/getDomain.jsp", request -> {
            // The domains this server answers for; updateflg 0 when the app already has them.
            boolean same = ReplacementServer.CN.equals(request.param("short1"))
                    && ReplacementServer.COM.equals(request.param("short2"));
            JsonObject out = new JsonObject();
            out.addProperty("updateflg", same ? 0 : 1);
            out.addProperty("short1", ReplacementServer.CN);
            out.addProperty("short2", ReplacementServer.COM);
            return ReplacementServer.Reply.json(out);
        });
    }

    /** StudyTimeApi: the seconds the user studied on the day (days since 1970). */
    static ReplacementServer.Reply studyTime(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonObject out = new JsonObject();
        if (u == null) {
            out.addProperty("result", "0");
            return ReplacementServer.Reply.json(out);
        }
        String day = LocalDate.ofEpochDay(request.intParam("day", (int) LocalDate.now().toEpochDay())).toString();
        int seconds = 0;
        synchronized (u) {
            for (Map<String, Object> record : u.studyRecords()) {
                if (String.valueOf(record.get("time")).startsWith(day)) {
                    seconds += Integer.parseInt(String.valueOf(record.get("timecount")));
                }
            }
        }
        out.addProperty("result", "1");
        out.addProperty("totalTime", String.valueOf(seconds));
        out.addProperty("shareId", String.valueOf(u.signIns.size() + 1));
        return ReplacementServer.Reply.json(out);
    }

    /** Credits for an action: the daily check-in (srid 59, kept as a check-in record) and sharing an article
     * (81, 82) count once a day; other actions (7, 19 sharing) count each time. */
    static ReplacementServer.Reply updateScore(ReplacementServer server, java.util.Set<String> rewarded,
                                               ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        String srid = request.param("srid", "");
        JsonObject out = new JsonObject();
        if (u == null) {
            out.addProperty("result", "201");
            out.addProperty("message", "no such user");
            return ReplacementServer.Reply.json(out);
        }
        synchronized (u) {
            int add = ACTION_CREDITS;
            if ("59".equals(srid) || "81".equals(srid) || "82".equals(srid)) {
                add = rewarded.add(u.uid + "/" + srid + "/" + LocalDate.now()) ? SIGN_CREDITS : 0;
                if (add > 0 && "59".equals(srid)) {
                    u.signIns.add(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                }
            }
            u.credits += add;
            out.addProperty("result", add > 0 ? "200" : "201");
            out.addProperty("addcredit", String.valueOf(add));
            out.addProperty("totalcredit", String.valueOf(u.credits));
        }
        return ReplacementServer.Reply.json(out);
    }

    /** GetVioceApi: the user's check-ins, all (paged) or of one month (yyyyMM). */
    static ReplacementServer.Reply signIns(ReplacementServer server, ReplacementServer.Request request, String month) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonObject out = new JsonObject();
        JsonArray record = new JsonArray();
        List<String> days = new ArrayList<>();
        if (u != null) {
            synchronized (u) {
                days.addAll(u.signIns);
            }
        }
        java.util.Collections.reverse(days);
        List<String> picked = new ArrayList<>();
        for (String day : days) {
            if (month == null || day.replace("-", "").startsWith(month)) {
                picked.add(day);
            }
        }
        int size = Math.max(1, request.intParam("pageCounts", picked.size() + 1));
        int page = Math.max(1, request.intParam("pageNumber", 1));
        for (int i = (page - 1) * size; i < picked.size() && i < page * size; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("shareId", String.valueOf(days.size() - days.indexOf(picked.get(i))));
            r.addProperty("uid", String.valueOf(u.uid));
            r.addProperty("appid", request.param("appId", "240"));
            r.addProperty("scan", 0);
            r.addProperty("createtime", picked.get(i));
            record.add(r);
        }
        out.addProperty("result", u == null ? "201" : "200");
        out.addProperty("count", picked.size());
        out.addProperty("message", "");
        out.add("record", record);
        return ReplacementServer.Reply.json(out);
    }
}
