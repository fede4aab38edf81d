// Replacement for the maker's web services, for running and testing here: the book market's list
// and book details (vip.<CN>book/), from the seed books; pictures are served by News.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Books {
    static final String BOOK = Billing.VIP + "book/";

    static void register(ReplacementServer server) {
        server.route(BOOK + "getBookList.jsp", request -> list(server));
        server.route(BOOK + "getBookDetail.jsp", request -> detail(server, request));
    }

    /** BookMarketResponse: result, size, message, data = the books on sale. */
    static ReplacementServer.Reply list(ReplacementServer server) {
        JsonArray data = new JsonArray();
        for (Seed.Book b : server.seed.books) {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("editImg", Tabs.picUrl(b.editImg));
            o.addProperty("editInfo", b.editInfo);
            o.addProperty("publishHouse", b.publishHouse);
            o.addProperty("totalPrice", b.totalPrice);
            o.addProperty("originalPrice", b.originalPrice);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "1");
        out.addProperty("size", String.valueOf(data.size()));
        out.addProperty("message", "ok");
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** BookDetailResponse: result "1" with the book as data, or "0" for an unknown id. */
    static ReplacementServer.Reply detail(ReplacementServer server, ReplacementServer.Request request) {
        String id = request.param("id", "");
        for (Seed.Book b : server.seed.books) {
            if (b.id.equals(id)) {
                JsonObject o = ReplacementServer.GSON.toJsonTree(b).getAsJsonObject();
                o.remove("originalPrice");
                for (String pic : new String[]{"editImg", "contentImg", "authorImg", "classImg", "appImg"}) {
                    o.addProperty(pic, Tabs.picUrl(o.get(pic).getAsString()));
                }
                JsonObject out = new JsonObject();
                out.addProperty("result", "1");
                out.addProperty("message", "ok");
                out.add("data", o);
                return ReplacementServer.Reply.json(out);
            }
        }
        return Billing.reply("result", "0", "message", "no such book");
    }
}
