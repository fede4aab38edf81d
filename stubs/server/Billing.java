// Replacement for the maker's VIP and payment service (vip.<CN>), for running and testing here.
// Billing is a stand-in: orders are written out, but no payment is ever taken or confirmed, so
// nobody becomes VIP and no coins are added.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Billing {
    static final String VIP = "vip." + ReplacementServer.CN + "/";

    static void register(ReplacementServer server) {
        server.route(VIP + "alipay.jsp", Billing::order);
        server.route(VIP + "alipaySign.jsp", Billing::order);
        server.route(VIP + "alipaySignInfo.jsp", request -> reply("code", "200", "signFlag", "0"));
        server.route(VIP + "notifyAliNew.jsp", request -> reply("code", "0", "msg", "payment not confirmed"));
        // the VIP centre's support QQ numbers
        ReplacementServer.Handler qq = request -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", 200);
            JsonArray data = new JsonArray();
            data.add(ReplacementServer.GSON.toJsonTree(server.seed.support));
            out.add("data", data);
            return ReplacementServer.Reply.json(out);
        };
        server.route("speech.vendor.example:9001/api/getQQ.jsp", qq);
        server.route("api.example:9001/api/getQQ.jsp", qq);
    }

    /** An Alipay order (OrderGenerateRequest, alipaySign): the order string PayTask is handed. */
    static ReplacementServer.Reply order(ReplacementServer.Request request) {
        if (request.param("userId", "").isEmpty() || request.param("WIDtotal_fee", "").isEmpty()) {
            return reply("result", "0", "message", "userId and WIDtotal_fee are needed");
        }
        String order = "out_trade_no=" + System.currentTimeMillis() + "&user_id=" + request.param("userId")
                + "&product_id=" + request.param("product_id", "0") + "&total_amount=" + request.param("WIDtotal_fee");
        JsonObject out = new JsonObject();
        out.addProperty("result", "200");
        out.addProperty("code", "200");
        out.addProperty("message", "order created");
        out.addProperty("alipayTradeStr", order);
        return ReplacementServer.Reply.json(out);
    }

    static ReplacementServer.Reply reply(String codeName, String code, String messageName, String message) {
        JsonObject out = new JsonObject();
        out.addProperty(codeName, code);
        out.addProperty(messageName, message);
        return ReplacementServer.Reply.json(out);
    }
}
