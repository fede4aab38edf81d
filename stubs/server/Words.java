// Replacement for the maker's web services, for running and testing here: the search of the seed
// articles and their sentences (cms.<CN>/cmsApi/searchNewsApi.jsp, apps.<CN>/zaldenix/searchApiNew.jsp,
// the news search cmsApi/searchNews.jsp and its hot words bigdata.<CN>/hotWords.jsp),
// with the seed dictionary's entry for an English keyword, the word look-up and each user's word book (word.<CN>/words/: apiWord.jsp,
// updateWord.jsp, wordListService.jsp) with its PDF export (speech.learning.example:9001/management/
// getWordToPDF.jsp, a real PDF made here), the word and sentence audio they name (half a second of
// silence each: no recordings are had here).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * register creates the searched map: searchNews counts lowercased keywords into it and hotWords
 * reads it. Until a search is made, the hot words are the dictionary's words alone. Both search
 * handlers match the key as a whole word, ignoring case, with a quoted pattern between word
 * boundaries, and holds tests an article's title and each of its sentences with that pattern. The
 * word-book handlers share user.wordBook under a lock on the user. updateWord stamps words with
 * the time of the request and keeps the first stamp of a word added twice, and wordList pages the
 * book. getWordToPDF only names a file uid_pageNumber_pageCounts.pdf; wordPdf builds that file
 * from the book through pdf. The word audio route answers silence() whatever path is asked.
 */
class Words {
    static final String CN = ReplacementServer.CN;

    static void register(ReplacementServer server) {
        // keywords searched on this server, by how often: the hot words
        Map<String, Integer> searched = new ConcurrentHashMap<>();
        server.route("cms." + CN + "/cmsApi/searchNews.jsp", request -> searchNews(server, request, searched));
        server.route("bigdata." + CN + "/hotWords.jsp", request -> hotWords(server, searched));
        server.route("staticvip." + CN + "/cms/news/image/*", request -> new ReplacementServer.Reply(200, "image/png",
                News.png(request.path, 160, 120)));
        server.route("cms." + CN + "/cmsApi/searchNewsApi.jsp", request -> search(server, request));
        server.route("apps." + CN + "/zaldenix/searchApiNew.jsp", request -> search(server, request));
        server.route("word." + CN + "/words/apiWord.jsp", request -> lookUp(server, request));
        server.route("word." + CN + "/words/updateWord.jsp", request -> updateWord(server, request));
        server.route("word." + CN + "/words/wordListService.jsp", request -> wordList(server, request));
        String management = "speech.learning.example:9001/management/";
        server.route(management + "getWordToPDF.jsp", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", 1);
            out.addProperty("filePath", "http://" + management + "pdf/" + request.param("u", "0") + "_"
                    + request.intParam("pageNumber", 1) + "_" + request.intParam("pageCounts", 1000) + ".pdf");
            return ReplacementServer.Reply.json(out);
        });
        server.route(management + "pdf/*", request -> wordPdf(server, request));
        server.route("res." + CN + "/words/audio/*", request -> new ReplacementServer.Reply(200, "audio/wav", silence()));
    }

    /** The pronunciation of a word ("uk" or "us"). */
    static String audio(String word, String accent) {
        return "http://res." + CN + "/words/audio/" + accent + "/" + word.toLowerCase(Locale.ROOT) + ".mp3";
    }

    /** SearchBean: the dictionary entry of an English keyword, the articles whose title or text
     * holds the keyword as a word (titleData) and the sentences that hold it (textData), each list
     * page "pages" (from 1) of pageNum; titleToal and textToal count the hits on this page. */
    static ReplacementServer.Reply search(ReplacementServer server, ReplacementServer.Request request) {
        String key = request.param("key", "").trim();
        Pattern hit = Pattern.compile("\\b" + Pattern.quote(key) + "\\b", Pattern.CASE_INSENSITIVE);
        int size = Math.max(1, request.intParam("pageNum", 10));
        int from = (Math.max(1, request.intParam("pages", 1)) - 1) * size;
        JsonObject out = new JsonObject();
        boolean english = key.matches("[A-Za-z][A-Za-z' -]*");
        out.addProperty("English", english);
        Seed.Word w = english ? server.seed.word(key) : null;
        if (w != null) {
            out.addProperty("word", w.word);
            out.addProperty("wordCn", w.def);
            out.addProperty("def", w.def);
            out.addProperty("ph_en", w.phEn);
            out.addProperty("ph_am", w.phAm);
            out.addProperty("ph_en_mp3", audio(w.word, "uk"));
            out.addProperty("ph_am_mp3", audio(w.word, "us"));
        }
        JsonArray titles = new JsonArray();
        JsonArray texts = new JsonArray();
        int titleTotal = 0;
        int textTotal = 0;
        for (Seed.Article a : server.seed.articles) {
            if (key.isEmpty()) {
                break;
            }
            if (holds(a, hit) && titleTotal++ >= from && titles.size() < size) {
                JsonObject t = News.article(server, a);
                JsonObject o = new JsonObject();
                o.addProperty("NewsId", String.valueOf(a.id));
                o.addProperty("Title", a.title);
                o.addProperty("Title_Cn", a.titleCn);
                o.addProperty("CreateTime", a.time);
                o.addProperty("ReadCount", t.get("ReadCount").getAsString());
                o.addProperty("Category", String.valueOf(a.category));
                o.addProperty("Flag", 1);
                o.addProperty("Pic", a.pic);
                o.addProperty("Auid", "0");
                o.addProperty("Sound", "");
                o.addProperty("Video", "");
                o.addProperty("WordCount", t.get("WordCount").getAsString());
                o.addProperty("UserName", "");
                o.addProperty("Source", a.source);
                o.addProperty("Auname", "");
                o.addProperty("HardWeight", "0");
                titles.add(o);
            }
            for (int i = 0; i < a.sentences.size(); i++) {
                Seed.Sentence s = a.sentences.get(i);
                if (hit.matcher(s.en).find() && textTotal++ >= from && texts.size() < size) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Sentence", s.en);
                    o.addProperty("Sentence_cn", s.cn);
                    o.addProperty("VoaId", String.valueOf(a.id));
                    o.addProperty("ParaId", String.valueOf(i + 1));
                    o.addProperty("Timing", String.valueOf(i * 5.0));
                    o.addProperty("EndTiming", String.valueOf((i + 1) * 5.0));
                    if (request.host.startsWith("apps.")) {
                        // the word detail's example rows play the sentence on its own
                        o.addProperty("SoundText", "http://res." + CN + "/words/audio/sentence/" + a.id + "_" + (i + 1) + ".mp3");
                    }
                    texts.add(o);
                }
            }
        }
        // the totals count this page's hits: the app pages on while a page is full
        out.addProperty("titleToal", titles.size());
        out.add("titleData", titles);
        out.addProperty("textToal", texts.size());
        out.add("textData", texts);
        return ReplacementServer.Reply.json(out);
    }

    /** The word look-up (XML data): key, pron, audio, def and the examples as sent elements;
     * result 0 and nothing else for a word the dictionary lacks. */
    static ReplacementServer.Reply lookUp(ReplacementServer server, ReplacementServer.Request request) {
        Seed.Word w = server.seed.word(request.param("q", ""));
        if (w == null) {
            return ReplacementServer.Reply.xml("<data><result>0</result></data>");
        }
        StringBuilder xml = new StringBuilder("<data><result>1</result>");
        xml.append("<key>").append(ReplacementServer.esc(w.word)).append("</key>")
                .append("<lang>EN</lang>")
                .append("<audio>").append(ReplacementServer.esc(audio(w.word, "us"))).append("</audio>")
                .append("<pron>").append(ReplacementServer.esc(w.phAm)).append("</pron>")
                .append("<proncode>").append(ReplacementServer.esc(w.phAm)).append("</proncode>")
                .append("<def>").append(ReplacementServer.esc(w.def)).append("</def>")
                .append("<userid>").append(ReplacementServer.esc(request.param("uid", ""))).append("</userid>");
        for (int i = 0; i < w.examples.size(); i++) {
            xml.append("<sent><number>").append(i + 1).append("</number><orig>")
                    .append(ReplacementServer.esc(w.examples.get(i).en)).append("</orig><trans>")
                    .append(ReplacementServer.esc(w.examples.get(i).cn)).append("</trans></sent>");
        }
        return ReplacementServer.Reply.xml(xml.append("</data>").toString());
    }

    /** Adds words to (mod=insert) or removes them from (mod=delete) the user's word book; word may
     * list several, comma-separated. result 1 = done, 0 = no such user. */
    static ReplacementServer.Reply updateWord(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User user = server.user(request.param("userId", ""));
        String words = request.param("word", "");
        if (user == null) {
            return ReplacementServer.Reply.xml("<response><result>0</result><word>" + ReplacementServer.esc(words) + "</word></response>");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (user) {
            for (String word : words.split(",")) {
                if (word.trim().isEmpty()) {
                    continue;
                }
                if ("delete".equals(request.param("mod"))) {
                    user.wordBook.remove(word.trim());
                } else {
                    user.wordBook.putIfAbsent(word.trim(), now);
                }
            }
        }
        return ReplacementServer.Reply.xml("<response><result>1</result><word>" + ReplacementServer.esc(words) + "</word></response>");
    }

    /** The user's word book (XML), page pageNumber (from 1) of pageCounts, oldest first; each row
     * with the dictionary's pron, audio and definition where it has the word. */
    static ReplacementServer.Reply wordList(ReplacementServer server, ReplacementServer.Request request) {
        ReplacementServer.User user = server.user(request.param("u", ""));
        List<Map.Entry<String, String>> book = new ArrayList<>();
        if (user != null) {
            synchronized (user) {
                book.addAll(user.wordBook.entrySet());
            }
        }
        int size = Math.max(1, request.intParam("pageCounts", 300));
        int pages = Math.max(1, (book.size() + size - 1) / size);
        int page = Math.min(Math.max(1, request.intParam("pageNumber", 1)), pages);
        StringBuilder xml = new StringBuilder("<response>");
        xml.append("<counts>").append(book.size()).append("</counts><pageNumber>").append(page)
                .append("</pageNumber><totalPage>").append(pages).append("</totalPage><firstPage>1</firstPage><prevPage>")
                .append(Math.max(1, page - 1)).append("</prevPage><nextPage>").append(Math.min(pages, page + 1))
                .append("</nextPage><lastPage>").append(pages).append("</lastPage>");
        for (int i = (page - 1) * size; i < book.size() && i < page * size; i++) {
            String word = book.get(i).getKey();
            Seed.Word w = server.seed.word(word);
            xml.append("<row><user>").append(user.uid).append("</user><createDate>")
                    .append(book.get(i).getValue()).append("</createDate><Word>").append(ReplacementServer.esc(word))
                    .append("</Word><Pron>").append(w == null ? "" : ReplacementServer.esc(w.phAm))
                    .append("</Pron><Audio>").append(w == null ? "" : ReplacementServer.esc(audio(w.word, "us")))
                    .append("</Audio><Def>").append(w == null ? "" : ReplacementServer.esc(w.def))
                    .append("</Def><isdelete>0</isdelete><viewCount>1</viewCount></row>");
        }
        return ReplacementServer.Reply.xml(xml.append("</response>").toString());
    }

    /** The PDF of a page of a user's word book, named uid_pageNumber_pageCounts.pdf. */
    static ReplacementServer.Reply wordPdf(ReplacementServer server, ReplacementServer.Request request) {
        String[] name = request.path.replaceAll(".*/|\\.pdf$", "").split("_");
        ReplacementServer.User user = server.user(name[0]);
        if (user == null || name.length < 3) {
            return ReplacementServer.Reply.notFound();
        }
        int size = Math.max(1, Integer.parseInt(name[2]));
        List<String> lines = new ArrayList<>();
        lines.add("Word book of " + user.name);
        lines.add("");
        synchronized (user) {
            int i = 0;
            for (Map.Entry<String, String> e : user.wordBook.entrySet()) {
                if (i++ / size == Integer.parseInt(name[1]) - 1) {
                    lines.add(i + ". " + e.getKey() + "    (" + e.getValue() + ")");
                }
            }
        }
        return new ReplacementServer.Reply(200, "application/pdf", pdf(lines));
    }

    /** A plain PDF of text lines (ASCII, Helvetica), forty to a page. */
    static byte[] pdf(List<String> lines) {
        int perPage = 40;
        int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
            for (int i = p * perPage; i < lines.size() && i < (p + 1) * perPage; i++) {
                text.append('(').append(lines.get(i).replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\")
                        .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Whether the article's title or one of its sentences holds the pattern. */
    static boolean holds(Seed.Article a, Pattern hit) {
        boolean found = hit.matcher(a.title).find();
        for (Seed.Sentence s : a.sentences) {
            found |= hit.matcher(s.en).find();
        }
        return found;
    }

    /** The news search (Constant.searchUrl): the articles that hold the keyword q (sent encoded
     * twice), newest first, page "pagenumber" of pagecounts, as {"response":{numFound, docs}}. */
    static ReplacementServer.Reply searchNews(ReplacementServer server, ReplacementServer.Request request,
                                              Map<String, Integer> searched) {
        String key = ReplacementServer.decode(ReplacementServer.decode(request.param("q", ""))).trim();
        int size = Math.max(1, request.intParam("pagecounts", 50));
        int from = (Math.max(1, request.intParam("pagenumber", 1)) - 1) * size;
        List<Seed.Article> found = new ArrayList<>();
        if (!key.isEmpty()) {
            searched.merge(key.toLowerCase(Locale.ROOT), 1, Integer::sum);
            Pattern hit = Pattern.compile("\\b" + Pattern.quote(key) + "\\b", Pattern.CASE_INSENSITIVE);
            for (Seed.Article a : server.seed.articles) {
                if (holds(a, hit)) {
                    found.add(a);
                }
            }
        }
        found.sort((a, b) -> b.time.compareTo(a.time));
        JsonArray docs = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            Seed.Article a = found.get(i);
            JsonObject o = new JsonObject();
            JsonArray title = new JsonArray();
            title.add(a.title);
            o.add("title_en", title);
            o.addProperty("title_cn_text", a.titleCn);
            o.addProperty("essayid", String.valueOf(a.id));
            o.addProperty("readcount", News.article(server, a).get("ReadCount").getAsString());
            o.addProperty("source", a.source);
            o.addProperty("pic", a.pic);
            o.addProperty("createtime", a.time);
            docs.add(o);
        }
        JsonObject response = new JsonObject();
        response.addProperty("numFound", found.size());
        response.add("docs", docs);
        JsonObject out = new JsonObject();
        out.add("response", response);
        return ReplacementServer.Reply.json(out);
    }

    /** HotContentRequest: up to ten keywords, the most searched first, then the dictionary's words. */
    static ReplacementServer.Reply hotWords(ReplacementServer server, Map<String, Integer> searched) {
        List<String> words = new ArrayList<>(searched.keySet());
        words.sort((a, b) -> searched.get(b) - searched.get(a));
        for (Seed.Word w : server.seed.words) {
            if (!words.contains(w.word)) {
                words.add(w.word);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < words.size() && i < 10; i++) {
            data.add(words.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(data.size()));
        out.add("data", data);
        return ReplacementServer.Reply.json(out);
    }

    /** Half a second of silence as a WAV file: the pronunciation audio. */
    static byte[] silence() {
        int samples = 4000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ascii(out, "RIFF");
        le(out, 36 + samples * 2, 4);
        ascii(out, "WAVEfmt ");
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 16000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        ascii(out, "data");
        le(out, samples * 2, 4);
        out.write(new byte[samples * 2], 0, samples * 2);
        return out.toByteArray();
    }

    private static void ascii(ByteArrayOutputStream out, String text) {
        for (char c : text.toCharArray()) {
            out.write(c);
        }
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
