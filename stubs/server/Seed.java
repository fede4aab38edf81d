// Replacement for the maker's web services, for running and testing here: the seed data of the
// replacement server (articles with their sentences, categories, a small dictionary), read from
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
            return ReplacementServer.GSON.fromJson(reader, Seed.class);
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

    public Word word(String text) {
        for (Word w : words) {
            if (w.word.equalsIgnoreCase(text.trim())) {
                return w;
            }
        }
        return null;
    }
}
