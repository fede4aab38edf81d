/*
 * Holds one sentence of an article: its position, timing, English text, translation and picture
 * path. It also holds read-aloud state, set through setters: the score, the published recording's
 * id, per-word scores, the evaluation result and whether the sentence was read. The class is
 * Serializable, and its nested EvaluateBean is too, so the whole object can be written out, for
 * example into a Bundle.
 */
package com.zaldenix.headnews.model;

import android.text.TextUtils;

import java.io.Serializable;

/** One sentence of an article (ArticleDetail table, article detail endpoint) with its read-aloud result. */
public class ArticleDetail implements Serializable {

    /**
     * NewsId, ParaId and IdIndex together locate the sentence within its article.
     */
    private int NewsId;
    private int ParaId;
    private int IdIndex;
    private String Timing;
    private String EndTime;
    private String Sentence;
    private String Sentence_cn;
    private String ImgPath;
    /**
     * This is an int, while EvaluateBean keeps its total score as text, so copying a score between
     * them needs a conversion.
     */
    private int Score;
    private int ShuoshuoId;
    private String[] Wordscores;
    /**
     * Stays null until an evaluation result is stored.
     */
    private EvaluateBean evaluateBean;
    private boolean read;

    public int getNewsId() { return NewsId; }
    public void setNewsId(int newsId) { NewsId = newsId; }
    public int getParaId() { return ParaId; }
    public void setParaId(int paraId) { ParaId = paraId; }
    public int getIdIndex() { return IdIndex; }
    public void setIdIndex(int idIndex) { IdIndex = idIndex; }
    public String getTiming() { return Timing; }
    public void setTiming(String timing) { Timing = timing; }
    public String getEndTime() { return EndTime; }
    public void setEndTime(String endTime) { EndTime = endTime; }
    public String getSentence() { return Sentence; }
    public void setSentence(String sentence) { Sentence = sentence; }
    public String getSentence_cn() { return Sentence_cn; }
    public void setSentence_cn(String sentence_cn) { Sentence_cn = sentence_cn; }
    public String getImgPath() { return ImgPath; }
    public void setImgPath(String imgPath) { ImgPath = imgPath; }
    public int getScore() { return Score; }
    public void setScore(int score) { Score = score; }
    public int getShuoshuoId() { return ShuoshuoId; }
    public void setShuoshuoId(int shuoshuoId) { ShuoshuoId = shuoshuoId; }
    public String[] getWordscores() { return Wordscores; }
    public void setWordscores(String[] wordscores) { Wordscores = wordscores; }
    public EvaluateBean getEvaluateBean() { return evaluateBean; }
    public void setEvaluateBean(EvaluateBean evaluateBean) { this.evaluateBean = evaluateBean; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }

    /**
     * True for both a null and an empty ImgPath, since TextUtils.isEmpty accepts null.
     */
    public boolean hasNoPicture() {
        return TextUtils.isEmpty(ImgPath);
    }
}
