// Replacement for the maker's web services, for running and testing here: the seed data of the
// replacement server (articles with their sentences, categories, a small dictionary, the accounts
// the server starts with, the audio/video items and course packs of the other tabs, the book market's books, the app
// version it offers), read from
// stubs/server/seed.json, which was written for this project.
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Seed {
    public List<Category> categories = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Word> words = new ArrayList<>();
    public List<Account> users = new ArrayList<>();
    public List<Media> headlines = new ArrayList<>();
    public List<CoursePack> coursePacks = new ArrayList<>();
    public AppVersion app = new AppVersion();
    /** More articles, kept under their own key; load() adds them to articles. */
    public List<Article> olderArticles = new ArrayList<>();
    /** The news sources (cms accounts) a user can follow; an article's source is one's name. */
    public List<Source> sources = new ArrayList<>();
    /** The writers of the writer circle, each with the ids of the articles they wrote. */
    public List<Writer> writers = new ArrayList<>();
    /** Whether the app shows its micro-course entry (protocol 10070). */
    public boolean showMicroCourse;
    /** The QQ groups and support numbers (Me tab, feedback). */
    public Support support = new Support();
    /** Questions and answers of the Q&A screens. */
    public List<Question> questions = new ArrayList<>();
    /** Letters waiting for users at start (uid, name of the sender, content, dateline). */
    public List<Letter> letters = new ArrayList<>();
    /** The reviewed teachers of the Q&A (uid, tname, tcity, tdesc). */
    public List<Teacher> teachers = new ArrayList<>();
    /** The books of the book market (prices in yuan, pictures by name). */
    public List<Book> books = new ArrayList<>();

    public static class Book {
        public String id;
        public String name;
        public String bookAuthor;
        public String publishHouse;
        public String desc;
        public String editImg;
        public String editInfo;
        public String contentImg;
        public String contentInfo;
        public String authorImg;
        public String classImg;
        public String appImg;
        public String totalPrice;
        public String originalPrice;
    }

    public static class Support {
        public String qqGroup = "";
        public String qqKey = "";
        public String officialGroup = "";
        public String editor = "";
        public String technician = "";
        public String manager = "";
    }

    public static class Question {
        public String qid;
        public String uid;
        public String username;
        public String question;
        public String time;
        public List<Answer> answers = new ArrayList<>();
    }

    public static class Answer {
        public String aid;
        public String uid;
        public String username;
        public String answer;
        public String time;
    }

    public static class Teacher {
        public String uid;
        public String tname;
        public String tcity;
        public String tdesc;
    }

    public static class Letter {
        public int uid;
        public String friendid;
        public String name;
        public String content;
        public String dateline;
    }

    /** An account the server knows from the start; password in plain text. */
    public static class Account {
        public int uid;
        public String name;
        public String password;
        public String email = "";
        public String mobile = "";
        public int credits;
        public List<Integer> favourites = new ArrayList<>();
    }

    /** An item of the video/small-video tabs: type (ted, voavideo, smallvideo, voa ...). */
    public static class Media {
        public String type;
        public String id;
        public String title;
        public String titleCn;
        public String description = "";
        public String categoryName = "";
        public String pic;
        /** A sound file (audio types) or a video file (video types). */
        public String sound = "";
        public String video = "";
        public String source = "";
        public String time;
        public int readCount;
        public List<Sentence> texts = new ArrayList<>();
    }

    public static class CoursePack {
        public int id;
        public int ownerid;
        public int typeId;
        public String name;
        public String desc;
        public String pic;
        public double price;
        public int classNum;
    }

    /** The newest app version: versionCode, the name shown, and the file under static1.<CN>/. */
    public static class AppVersion {
        public int versionCode;
        public String versionName = "";
        public String file = "";
    }

    public static class Category {
        public int id;
        public String name;
        public String nameCn;
    }

    public static class Article {
        public int id;
        public String title;
        public String titleCn;
        public int category;
        public String pic;
        public String source;
        public String time;
        public List<Sentence> sentences = new ArrayList<>();
        /** The reading level (a GetArticlesRequest level id); empty for none. */
        public String level = "";
    }

    /** type "0" domestic, "1" international. */
    public static class Source {
        public int id;
        public String type;
        public String name;
        public String nameCn;
        public String desc;
    }

    public static class Writer {
        public int uid;
        public String name;
        public List<Integer> articles = new ArrayList<>();
    }

    public static class Sentence {
        public String en;
        public String cn;
    }

    public static class Word {
        public String word;
        public String phEn;
        public String phAm;
        public String def;
        public List<Sentence> examples = new ArrayList<>();
    }

    /** Reads the file named by the system property "replacement.seed", else stubs/server/seed.json
     * under the working directory, else server/seed.json on the class path. */
    static Seed load() throws IOException {
        File file = new File(System.getProperty("replacement.seed", "stubs/server/seed.json"));
        InputStream in = file.isFile() ? new FileInputStream(file)
                : Seed.class.getResourceAsStream("/server/seed.json");
        if (in == null) {
            throw new IOException("seed data not found: " + file.getAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Seed seed = ReplacementServer.GSON.fromJson(reader, Seed.class);
            seed.articles.addAll(seed.olderArticles);
            return seed;
        }
    }

    public Article article(int id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public Media media(String type, String id) {
        for (Media m : headlines) {
            if (m.type.equals(type) && m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    public Word word(String text) {
        for (Word w : words) {
            if (w.word.equalsIgnoreCase(text.trim())) {
                return w;
            }
        }
        return null;
    }
}
