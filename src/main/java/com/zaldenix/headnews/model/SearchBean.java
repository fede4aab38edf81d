/*
 * Holds a parsed search reply in three parts. First come the English flag and a word entry:
 * meaning, definition, British and American phonetics and their sound URLs. Then come the matching
 * articles in titleData with their total, and the matching sentences in textData with theirs.
 * TextDataBean also carries read-aloud state set by the screen, as ArticleDetail does.
 * TitleDataBean keeps every value as text and formats its time by handing it to a temporary
 * Article.
 */
package com.zaldenix.headnews.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

/** Search result (searchNewsApi / searchApiNew): a dictionary entry for an English keyword, matching titles and matching sentences. */
public class SearchBean {

    /**
     * Per the class comment, the word fields below describe an English keyword.
     */
    private boolean English;
    private String word;
    private String wordCn;
    private String def;
    private String ph_en;
    private String ph_en_mp3;
    private String ph_am;
    private String ph_am_mp3;
    /**
     * The spelling Toal must match the reply's key, because fields are mapped by name; renaming it
     * would leave it 0.
     */
    private int titleToal;
    private List<TitleDataBean> titleData;
    private int textToal;
    private List<TextDataBean> textData;

    public boolean isEnglish() { return English; }
    public String getWord() { return word; }
    public String getWordCn() { return wordCn; }
    public String getDef() { return def; }
    public String getPh_en() { return ph_en; }
    public String getPh_en_mp3() { return ph_en_mp3; }
    public String getPh_am() { return ph_am; }
    public String getPh_am_mp3() { return ph_am_mp3; }
    public int getTitleToal() { return titleToal; }
    public List<TitleDataBean> getTitleData() { return titleData; }
    public int getTextToal() { return textToal; }
    public List<TextDataBean> getTextData() { return textData; }

    /** A sentence that contains the keyword. */
    public static class TextDataBean implements Serializable {
        private String Sentence;
        private String Sentence_cn;
        private String SoundText;
        private String Timing;
        private String EndTiming;
        private String VoaId;
        private String ParaId;
        /**
         * RealPostion, Score, ShuoshuoId, evaluateBean and Read have setters, so these can be
         * changed after parsing. Apart from SoundText, the other fields stay as the reply gave
         * them.
         */
        private int RealPostion;
        private int Score;
        private int ShuoshuoId;
        /**
         * EvaluateBean is Serializable, which keeps TextDataBean serializable as a whole.
         */
        private EvaluateBean evaluateBean;
        private boolean Read;

        public String getSentence() { return Sentence; }
        public String getSentence_cn() { return Sentence_cn; }
        public String getSoundText() { return SoundText; }
        public void setSoundText(String soundText) { SoundText = soundText; }
        public String getTiming() { return Timing; }
        public String getEndTiming() { return EndTiming; }
        public String getVoaId() { return VoaId; }
        public String getParaId() { return ParaId; }
        public int getRealPostion() { return RealPostion; }
        public void setRealPostion(int realPostion) { RealPostion = realPostion; }
        public int getScore() { return Score; }
        public void setScore(int score) { Score = score; }
        public int getShuoshuoId() { return ShuoshuoId; }
        public void setShuoshuoId(int shuoshuoId) { ShuoshuoId = shuoshuoId; }
        public EvaluateBean getEvaluateBean() { return evaluateBean; }
        public void setEvaluateBean(EvaluateBean evaluateBean) { this.evaluateBean = evaluateBean; }
        public boolean isRead() { return Read; }
        public void setRead(boolean read) { Read = read; }
    }

    /** An article whose title contains the keyword. */
    public static class TitleDataBean {
        /**
         * NewsId is text here, while Article holds it as an int.
         */
        private String NewsId;
        private String Title;
        private String Title_Cn;
        private String ReadCount;
        private String Category;
        private String Pic;
        private String Auid;
        private String CreateTime;
        private String Sound;
        private String Video;
        private String WordCount;
        private String UserName;
        private String Source;
        private String Auname;
        /**
         * HardWeight and WordCount are strings here but a double and an int in Article, so
         * building an Article from this row needs parsing.
         */
        private String HardWeight;
        private int Flag;

        public String getNewsId() { return NewsId; }
        public String getTitle() { return Title; }
        public String getTitle_Cn() { return Title_Cn; }
        public String getReadCount() { return ReadCount; }
        public String getCategory() { return Category; }
        public String getPic() { return Pic; }
        public String getAuid() { return Auid; }
        public String getCreateTime() { return CreateTime; }
        public String getSound() { return Sound; }
        public String getVideo() { return Video; }
        public String getWordCount() { return WordCount; }
        public String getUserName() { return UserName; }
        public String getSource() { return Source; }
        public String getAuname() { return Auname; }
        public String getHardWeight() { return HardWeight; }
        public int getFlag() { return Flag; }

        /**
         * Copies CreateTime into a new Article so the date parsing and the today-or-before choice
         * are written in one place. Note the spelling: CreateTime here, CreatTime there. A time
         * from today gives today.format, unparseable text comes back unchanged, and null becomes
         * an empty string.
         */
        public String getCreatTimeInFormat(SimpleDateFormat today, SimpleDateFormat before) {
            Article a = new Article();
            a.CreatTime = CreateTime;
            return a.getCreatTimeInFormat(today, before);
        }
    }
}
