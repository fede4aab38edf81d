// Replacement for the maker's web services, for running and testing here: the ad service is a plain
// stand-in that never has an ad to show.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Ads {
    static void register(ReplacementServer server) {
        // Splash ad (WelcomeActivity via AiyubaAdvApi, flag 1 or 4): an entry without data, so the
        // splash keeps its default image and goes on to the main screen.
        server.route("dev." + ReplacementServer.CN + "/getAdEntryAll.jsp", request -> noAd());
    }

    static ReplacementServer.Reply noAd() {
        JsonObject entry = new JsonObject();
        entry.addProperty("result", "0");
        entry.addProperty("message", "no ad");
        JsonArray list = new JsonArray();
        list.add(entry);
        return ReplacementServer.Reply.json(list);
    }
}
