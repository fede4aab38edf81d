package com.zaldenix.headnews.iflytek.ise.result;

import com.zaldenix.headnews.iflytek.ise.result.entity.Sentence;

import java.util.ArrayList;

/** A speech evaluation result: the text read, its total score and its sentences. */
public class Result {
    public String content;
    public float total_score;
    public ArrayList<Sentence> sentences = new ArrayList<>();
}
