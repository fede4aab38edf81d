package com.zaldenix.headnews.model;

import java.util.ArrayList;

/** Translation of a sentence: result "1" gives sen; "2" lists the banned words in bans. */
public class TranslateBean {

    private String result;
    private String sen;
    private ArrayList<Ban> bans;

    public String getResult() { return result; }
    public String getSen() { return sen; }
    public ArrayList<Ban> getBans() { return bans; }

    public static class Ban {
        private String word;
        private String type;

        public String getWord() { return word; }
        public String getType() { return type; }
    }
}
