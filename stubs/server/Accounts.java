// Replacement for the maker's web services, for running and testing here: the account protocols of
// api.<COM>/v2/api.zaldenix (11001 login, 11002 register, 20001 user info, 10005 avatar, 62001 unread
// letters, 10009 phone check, 10014 password reset, 10012 rename, 11005 cancel the account, 51001
// the users followed), the phone check and user info of api.portal.example, and the study rank of
// daxue.<CN>, over the per-run users, which start as the accounts in seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers the account requests from an in-memory user table: register fills it from the seed and
 * binds each protocol URL to a handler, and the handlers then read and change the shared users
 * map, nextUid and each User's fields. Stored passwords are md5 hex strings, compared without
 * regard to case. The handlers that change users are static synchronized, so they run one at a
 * time, and a name or mobile check cannot be overtaken by another change before the change it
 * guards.
 */
class Accounts {
    static final String API = "api." + ReplacementServer.COM + "/v2/api.zaldenix";

    static void register(ReplacementServer server) {
        for (Seed.Account a : server.seed.users) {
            ReplacementServer.User u = new ReplacementServer.User(a.uid, a.name, md5(a.password));
            u.email = a.email;
            u.mobile = a.mobile;
            u.credits = a.credits;
            u.favourites.addAll(a.favourites);
            server.users.put(a.uid, u);
            // nextUid ends one past the largest seeded uid, e.g. seeds 5 and 9 leave it at 10, so
            // the first registration gets uid 10.
            server.nextUid.set(Math.max(server.nextUid.get(), a.uid + 1));
        }
        server.route(API + "?protocol=11001", request -> login(server, request));
        server.route(API + "?protocol=11002", request -> registerUser(server, request));
        server.route(API + "?protocol=20001", request -> userInfo(server, request));
        ReplacementServer.Handler avatar = request -> new ReplacementServer.Reply(200, "image/png",
                News.png("avatar" + request.param("uid", ""), 96, 96));
        server.route(API + "?protocol=10005", avatar);
        server.route("api.service.example/v2/api.zaldenix?protocol=10005", avatar);
        server.route(API + "?protocol=10009", request -> checkPhone(server, request));
        server.route(API + "?protocol=10014", request -> resetPassword(server, request));
        server.route(API + "?protocol=10012", request -> rename(server, request));
        server.route(API + "?protocol=11005", request -> cancel(server, request));
        server.route(API + "?protocol=51001", request -> following(server, request));
        server.route("api.portal.example/v2/api.portal?protocol=10009", request -> checkPhone(server, request));
        server.route("api.portal.example/v2/api.portal?protocol=20001", request -> userInfo(server, request));
        server.route("daxue." + ReplacementServer.CN + "/ecollege/getPaiming.jsp", request -> rank(server, request));
        server.route(API + "?protocol=62001", request -> {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            JsonObject out = new JsonObject();
            out.addProperty("result", u == null ? "0" : "1");
            out.addProperty("letter", u == null ? 0 : u.unreadLetters);
            return ReplacementServer.Reply.json(out);
        });
    }

    /** Login (AccountManager.newlogin/silentLogin): 101 ok, 102 no such user, 103 wrong password. */
    static ReplacementServer.Reply login(ReplacementServer server, ReplacementServer.Request request) {
        String name = request.param("username", "");
        // newlogin encodes the name itself before Retrofit encodes it again.
        ReplacementServer.User u = server.userByName(name.contains("%") ? ReplacementServer.decode(name) : name);
        JsonObject out = new JsonObject();
        if (u == null) {
            out.addProperty("result", 102);
            out.addProperty("message", "no such user");
        } else if (!u.password.equalsIgnoreCase(request.param("password", ""))) {
            out.addProperty("result", 103);
            out.addProperty("message", "wrong password");
        } else {
            out = profile(u);
            out.addProperty("result", 101);
            out.addProperty("message", "success");
        }
        return ReplacementServer.Reply.json(out);
    }

    /** Register (RequestPhoneNumRegister): 111 ok, 112 name taken, 115 mobile taken. The password
     * arrives as its md5. With uid, that user (a temporary account) takes the name instead. */
    static synchronized ReplacementServer.Reply registerUser(ReplacementServer server, ReplacementServer.Request request) {
        String name = request.param("username", "").trim();
        String password = request.param("password", "");
        String mobile = request.param("mobile", "");
        JsonObject out = new JsonObject();
        boolean mobileTaken = false;
        for (ReplacementServer.User other : server.users.values()) {
            // An empty mobile number is not counted as taken, so several users may register
            // without one.
            mobileTaken |= !mobile.isEmpty() && mobile.equals(other.mobile);
        }
        if (name.isEmpty() || password.isEmpty()) {
            out.addProperty("result", "0");
            out.addProperty("message", "user name and password are needed");
        } else if (server.userByName(name) != null) {
            out.addProperty("result", "112");
            out.addProperty("message", "user name exists");
        } else if (mobileTaken) {
            out.addProperty("result", "115");
            out.addProperty("message", "mobile number exists");
        } else {
            ReplacementServer.User u = server.user(request.param("uid", ""));
            if (u == null) {
                u = new ReplacementServer.User(server.nextUid.getAndIncrement(), name, password);
                server.users.put(u.uid, u);
            } else {
                u.name = name;
                u.password = password;
            }
            u.mobile = mobile;
            out.addProperty("result", "111");
            out.addProperty("message", "success");
            out.addProperty("uid", u.uid);
            out.addProperty("username", u.name);
        }
        return ReplacementServer.Reply.json(out);
    }

    /** User info (UserInfoApi: id = the user asked about): who follows the user and whom the user follows;
     * counts the server does not keep are 0. */
    static ReplacementServer.Reply userInfo(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("id", request.param("uid", "")));
        JsonObject out;
        if (u == null) {
            out = new JsonObject();
            out.addProperty("result", 206);
            out.addProperty("message", "no such user");
            return ReplacementServer.Reply.json(out);
        }
        out = profile(u);
        out.addProperty("result", 201);
        out.addProperty("message", "success");
        out.addProperty("icoins", String.valueOf(u.credits));
        out.addProperty("amount", 0);
        int followers = 0;
        for (ReplacementServer.User other : server.users.values()) {
            followers += other.follows.contains(u.uid) ? 1 : 0;
        }
        out.addProperty("follower", String.valueOf(followers));
        out.addProperty("following", String.valueOf(u.follows.size()));
        out.addProperty("friends", "0");
        out.addProperty("posts", "0");
        out.addProperty("sharings", "0");
        out.addProperty("blogs", "0");
        out.addProperty("views", "0");
        out.addProperty("albums", "");
        out.addProperty("distance", "");
        out.addProperty("shengwang", String.valueOf(u.credits));
        out.addProperty("gender", "0");
        out.addProperty("doings", "0");
        out.addProperty("text", "");
        out.addProperty("relation", "0");
        out.addProperty("middle_url", "");
        return ReplacementServer.Reply.json(out);
    }

    /** Phone check (10009; username = the phone): "101" and the account when a user has that
     * mobile number, "102" when none has. */
    static ReplacementServer.Reply checkPhone(ReplacementServer server, ReplacementServer.Request request) {
        String mobile = request.param("username", "");
        for (ReplacementServer.User u : server.users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                JsonObject out = profile(u);
                out.addProperty("result", "101");
                out.addProperty("message", "registered");
                return ReplacementServer.Reply.json(out);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "102");
        out.addProperty("message", "not registered");
        return ReplacementServer.Reply.json(out);
    }

    /** Password reset (10014): 131 when the name and its mobile number agree, else 0. */
    static synchronized ReplacementServer.Reply resetPassword(ReplacementServer server, ReplacementServer.Request request) {
        String name = request.param("username", "");
        ReplacementServer.User u = server.userByName(name.contains("%") ? ReplacementServer.decode(name) : name);
        JsonObject out = new JsonObject();
        if (u != null && u.mobile.equals(request.param("userPhone", "")) && !request.param("password", "").isEmpty()) {
            u.password = request.param("password");
            out.addProperty("result", 131);
            out.addProperty("message", "password changed");
        } else {
            out.addProperty("result", 0);
            out.addProperty("message", "no user with that name and phone");
        }
        return ReplacementServer.Reply.json(out);
    }

    /** Rename (10012): "121" renamed, "000" the name is taken; the reply also carries the name. */
    static synchronized ReplacementServer.Reply rename(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        String name = request.param("username", "").trim();
        JsonObject out = new JsonObject();
        ReplacementServer.User other = server.userByName(name);
        if (u == null || name.isEmpty()) {
            out.addProperty("result", "0");
            out.addProperty("message", "no such user");
        } else if (other != null && other != u) {
            out.addProperty("result", "000");
            out.addProperty("message", "user name exists");
        } else {
            u.name = name;
            out.addProperty("result", "121");
            out.addProperty("message", "success");
            out.addProperty("username", u.name);
        }
        return ReplacementServer.Reply.json(out);
    }

    /** Cancel the account (11005): 101 the user is forgotten, 102 no such user, 103 wrong password. */
    static synchronized ReplacementServer.Reply cancel(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.userByName(request.param("username", ""));
        JsonObject out = new JsonObject();
        if (u == null) {
            out.addProperty("result", "102");
        } else if (!u.password.equalsIgnoreCase(request.param("password", ""))) {
            out.addProperty("result", "103");
        } else {
            server.users.remove(u.uid);
            out.addProperty("result", "101");
        }
        return ReplacementServer.Reply.json(out);
    }

    /** The users uid follows (51001), pageCounts a page: result 550 and data[]. */
    static ReplacementServer.Reply following(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        int size = Math.max(1, request.intParam("pageCounts", 20));
        // Pages start at 1: pageNumber 3 with pageCounts 20 gives from = 40, rows 40 to 59 of the
        // follow list; zero or negative values are raised to 1.
        int from = (Math.max(1, request.intParam("pageNumber", 1)) - 1) * size;
        JsonArray data = new JsonArray();
        List<Integer> ids = u == null ? new ArrayList<>() : new ArrayList<>(u.follows);
        for (int i = from; i < ids.size() && i < from + size; i++) {
            ReplacementServer.User f = server.users.get(ids.get(i));
            JsonObject row = new JsonObject();
            row.addProperty("followuid", String.valueOf(ids.get(i)));
            row.addProperty("fusername", f == null ? "" : f.name);
            row.addProperty("doing", f == null ? "" : f.credits + " credits");
            data.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", u == null ? 0 : 550);
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** Study rank (getPaiming.jsp): the user's study time (seconds, from the reading and study-time records)
     * and read-aloud count, and the user's place among all users by each. */
    static ReplacementServer.Reply rank(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User u = server.user(request.param("uid", ""));
        JsonObject out = new JsonObject();
        if (u == null) {
            out.addProperty("result", "0");
            return ReplacementServer.Reply.json(out);
        }
        // Places start at 1 and count only users strictly ahead, so ties share a place: with study
        // times 300, 300 and 100 both 300s are place 1 and 100 is place 3; the user's own entry
        // adds nothing since it is not greater than itself.
        int byTime = 1;
        int byTest = 1;
        for (ReplacementServer.User other : server.users.values()) {
            byTime += studySeconds(other) > studySeconds(u) ? 1 : 0;
            byTest += other.evals.size() > u.evals.size() ? 1 : 0;
        }
        out.addProperty("result", "1");
        out.addProperty("totalUser", String.valueOf(server.users.size()));
        out.addProperty("totalTime", String.valueOf(studySeconds(u)));
        out.addProperty("positionByTime", String.valueOf(byTime));
        out.addProperty("totalTest", String.valueOf(u.evals.size()));
        out.addProperty("positionByTest", String.valueOf(byTest));
        out.addProperty("totalRate", "0");
        out.addProperty("positionByRate", String.valueOf(server.users.size()));
        out.addProperty("WordInfo", "");
        return ReplacementServer.Reply.json(out);
    }

    static int studySeconds(ReplacementServer.User u) {
        int seconds = 0;
        synchronized (u) {
            for (Map<String, Object> record : u.studyRecords()) {
                try {
                    // timecount may be a number or text; String.valueOf then parseDouble takes
                    // both and the cast truncates, e.g. "12.9" adds 12, while a missing key gives
                    // "null", which fails to parse and adds nothing.
                    seconds += (int) Double.parseDouble(String.valueOf(record.get("timecount")));
                } catch (NumberFormatException e) {
                    // a record without a time adds none
                }
            }
        }
        return seconds;
    }

    /** The fields login and user info share. Billing answers unpaid, so nobody is VIP. */
    static JsonObject profile(ReplacementServer.User u) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", u.uid);
        out.addProperty("username", u.name);
        out.addProperty("email", u.email);
        out.addProperty("mobile", u.mobile);
        out.addProperty("imgSrc", "");
        out.addProperty("money", "0");
        out.addProperty("Amount", 0);
        out.addProperty("credits", u.credits);
        out.addProperty("isteacher", 0);
        out.addProperty("vipStatus", 0);
        out.addProperty("expireTime", 0);
        return out;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
