package com.zaldenix.headnews.iflytek.ise.result.entity;

/** One evaluated word with its score. */
public class Word {
    public String content;
    public float total_score;
}
