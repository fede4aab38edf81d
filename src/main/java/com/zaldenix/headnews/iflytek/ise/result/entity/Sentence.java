package com.zaldenix.headnews.iflytek.ise.result.entity;

import java.util.ArrayList;

/** One evaluated sentence with its words. */
public class Sentence {
    public String content;
    public float total_score;
    public int word_count;
    public ArrayList<Word> words = new ArrayList<>();
}
