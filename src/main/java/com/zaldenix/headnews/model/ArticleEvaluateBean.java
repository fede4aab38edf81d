package com.zaldenix.headnews.model;

/**
 * Data holder for one scored entry: ids, total and word scores, text, and an audio path and URL.
 */
public class ArticleEvaluateBean {
    public long contentid;
    public int totalscore;
    public String wordscore;
    public String content;
    public String audiopath;
    public String uid;
    public String audiourl;
    public int voaid;
}
