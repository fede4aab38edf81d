// Replacement for the maker's web services, for running and testing here: the account protocols of
// api.<COM>/v2/api.zaldenix (11001 login, 11002 register, 20001 user info, 10005 avatar, 62001 unread
// letters) over the per-run users, which start as the accounts in seed.json.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
            server.nextUid.set(Math.max(server.nextUid.get(), a.uid + 1));
        }
        server.route(API + "?protocol=11001", request -> login(server, request));
        server.route(API + "?protocol=11002", request -> registerUser(server, request));
        server.route(API + "?protocol=20001", request -> userInfo(server, request));
        ReplacementServer.Handler avatar = request -> new ReplacementServer.Reply(200, "image/png",
                News.png("avatar" + request.param("uid", ""), 96, 96));
        server.route(API + "?protocol=10005", avatar);
        server.route("api.service.example/v2/api.zaldenix?protocol=10005", avatar);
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

    /** User info (UserInfoApi: id = the user asked about). Counts the server does not keep are 0. */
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
        out.addProperty("follower", "0");
        out.addProperty("following", "0");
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
