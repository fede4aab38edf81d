/*
 * Holds one looked-up word as seven strings, each with a getter and a setter, so the card can be
 * filled field by field. The fields ph_en/ph_en_mp3 and ph_am/ph_am_mp3 form two parallel pairs.
 * Since the class is Serializable, a whole card can be passed in a Bundle or Intent between
 * screens.
 */
package com.zaldenix.headnews.model;

import java.io.Serializable;

/** Dictionary card of a searched word. */
public class Word implements Serializable {

    private String word;
    private String wordCn;
    private String def;
    private String ph_en;
    private String ph_en_mp3;
    private String ph_am;
    private String ph_am_mp3;

    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getWordCn() { return wordCn; }
    public void setWordCn(String wordCn) { this.wordCn = wordCn; }
    public String getDef() { return def; }
    public void setDef(String def) { this.def = def; }
    public String getPh_en() { return ph_en; }
    public void setPh_en(String ph_en) { this.ph_en = ph_en; }
    public String getPh_en_mp3() { return ph_en_mp3; }
    public void setPh_en_mp3(String ph_en_mp3) { this.ph_en_mp3 = ph_en_mp3; }
    public String getPh_am() { return ph_am; }
    public void setPh_am(String ph_am) { this.ph_am = ph_am; }
    public String getPh_am_mp3() { return ph_am_mp3; }
    public void setPh_am_mp3(String ph_am_mp3) { this.ph_am_mp3 = ph_am_mp3; }
}
