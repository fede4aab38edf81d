/*
 * Holds one evaluation result: the total score as text, the recording URL (which setURL can
 * replace) and one WordsBean per word. Both classes are Serializable so the result can be stored
 * inside rows such as ArticleDetail and SearchBean.
 */
package com.zaldenix.headnews.model;

import java.io.Serializable;
import java.util.List;

/** Result of one read-aloud evaluation: total score (0-5), the uploaded recording's URL and per-word scores. */
public class EvaluateBean implements Serializable {

    private String total_score;
    private String URL;
    private List<WordsBean> words;

    public String getTotal_score() { return total_score; }
    public String getURL() { return URL; }
    public void setURL(String URL) { this.URL = URL; }
    public List<WordsBean> getWords() { return words; }

    public static class WordsBean implements Serializable {
        private String content;
        private float score;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public float getScore() { return score; }
        public void setScore(float score) { this.score = score; }
    }
}
