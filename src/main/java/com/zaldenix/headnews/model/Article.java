/*
 * Holds one news article in public fields whose names match the reply's keys, with getters and
 * setters for most of them. Two helpers turn the CreatTime text into display strings. parseTime
 * tries three date patterns in turn, and both formatting methods fall back to the raw text when
 * none of the patterns matches. The class writes all twenty data fields to a Parcel and reads them
 * back in the same order. The four highlight copies are left out of both parsing and the Parcel.
 */
package com.zaldenix.headnews.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One news article, as the article list and by-ids endpoints send it (Gson reads the public
 * fields by name) and as the Article table stores it. Passed between screens as a Parcelable.
 */
public class Article implements Parcelable {

    /**
     * Together with Title, this field decides isNullObject: a NewsId of 0 with a null Title marks
     * the empty placeholder.
     */
    public int NewsId;
    public int TopicId;
    public int WordCount;
    public String DescCn;
    public int Flag;
    public String Title_cn;
    public double HardWeight;
    public String Title;
    public String CreatTime;
    public String Source;
    public int Category;
    public String Sound;
    public String Pic;
    public int ReadCount;
    public String Auid;
    public String Auname;
    public String UserName;
    public String Texts;
    public String Video;
    public int IsConcern;

    // Highlighted copies for search results; not parsed and not passed on.
    public transient SpannableStringBuilder Title_ssb;
    public transient SpannableStringBuilder Title_cn_ssb;
    public transient SpannableStringBuilder Source_ssb;
    public transient SpannableStringBuilder ReadCount_ssb;

    public Article() {
    }

    /** An article made with new Article() stands for "no article" (the list is empty). */
    public boolean isNullObject() {
        // Both tests must hold. An article with id 0 but a title counts as a real article, and so
        // does one with a null title but a nonzero id.
        return NewsId == 0 && Title == null;
    }

    public int getNewsId() { return NewsId; }
    public void setNewsId(int newsId) { NewsId = newsId; }
    public int getTopicId() { return TopicId; }
    public void setTopicId(int topicId) { TopicId = topicId; }
    public int getWordCount() { return WordCount; }
    public void setWordCount(int wordCount) { WordCount = wordCount; }
    public String getDescCn() { return DescCn; }
    public void setDescCn(String descCn) { DescCn = descCn; }
    public int getFlag() { return Flag; }
    public void setFlag(int flag) { Flag = flag; }
    public String getTitle_cn() { return Title_cn; }
    public void setTitle_cn(String title_cn) { Title_cn = title_cn; }
    public double getHardWeight() { return HardWeight; }
    public void setHardWeight(double hardWeight) { HardWeight = hardWeight; }
    public String getTitle() { return Title; }
    public void setTitle(String title) { Title = title; }
    public String getCreatTime() { return CreatTime; }
    public void setCreatTime(String creatTime) { CreatTime = creatTime; }
    public String getSource() { return Source; }
    public void setSource(String source) { Source = source; }
    public int getCategory() { return Category; }
    public void setCategory(int category) { Category = category; }
    public String getSound() { return Sound; }
    public void setSound(String sound) { Sound = sound; }
    public String getPic() { return Pic; }
    public void setPic(String pic) { Pic = pic; }
    public int getReadCount() { return ReadCount; }
    public void setReadCount(int readCount) { ReadCount = readCount; }
    public String getAuid() { return Auid; }
    public void setAuid(String auid) { Auid = auid; }
    public void setVideo(String video) { Video = video; }
    public int getIsConcern() { return IsConcern; }

    /** The picture name the lists show (the server keeps one picture per article). */
    public String getSmallPic() {
        return Pic;
    }

    /**
     * Returns null for a null text, or for a text that none of the patterns fits. Callers then
     * show or use the raw string instead.
     */
    private static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        // The longest pattern comes first because parse(String) needs only a leading part of the
        // text to match. If the shorter date-only pattern were tried first, it would accept a full
        // timestamp and drop its time of day.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                // A new formatter is made for each attempt because SimpleDateFormat keeps state
                // and cannot be shared between threads. Trimming keeps surrounding spaces from
                // breaking a match.
                return new SimpleDateFormat(p, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Today's articles show the time of day, older ones the date. */
    public String getCreatTimeInFormat(SimpleDateFormat today, SimpleDateFormat before) {
        // A null CreatTime gives an empty string. Text that no pattern parses is returned as it
        // is.
        Date d = parseTime(CreatTime);
        if (d == null) {
            return CreatTime == null ? "" : CreatTime;
        }
        // "Today" is decided by comparing yyyyMMdd strings in the device's time zone, so it means
        // the same calendar day, not the last 24 hours. A time from shortly before midnight
        // yesterday therefore gets the before format.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        if (day.format(d).equals(day.format(new Date()))) {
            return today.format(d);
        }
        return before.format(d);
    }

    /** The given time in the given format with only its digits kept, so it can be compared as a number. */
    public String getCreatTimeInFormat1(String time, SimpleDateFormat format) {
        // Uses the time argument, not this article's CreatTime. With format yyyyMMddHHmm, a
        // parseable time gives a twelve-digit string. Text that does not parse keeps only its own
        // digits. Null, or text with no digits, gives "0".
        Date d = parseTime(time);
        String s = d == null ? (time == null ? "" : time) : format.format(d);
        s = s.replaceAll("[^0-9]", "");
        return s.isEmpty() ? "0" : s;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one method but not the other shifts every later value.
     */
    protected Article(Parcel in) {
        NewsId = in.readInt();
        TopicId = in.readInt();
        WordCount = in.readInt();
        DescCn = in.readString();
        Flag = in.readInt();
        Title_cn = in.readString();
        HardWeight = in.readDouble();
        Title = in.readString();
        CreatTime = in.readString();
        Source = in.readString();
        Category = in.readInt();
        Sound = in.readString();
        Pic = in.readString();
        ReadCount = in.readInt();
        Auid = in.readString();
        Auname = in.readString();
        UserName = in.readString();
        Texts = in.readString();
        Video = in.readString();
        IsConcern = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(NewsId);
        dest.writeInt(TopicId);
        dest.writeInt(WordCount);
        dest.writeString(DescCn);
        dest.writeInt(Flag);
        dest.writeString(Title_cn);
        dest.writeDouble(HardWeight);
        dest.writeString(Title);
        dest.writeString(CreatTime);
        dest.writeString(Source);
        dest.writeInt(Category);
        dest.writeString(Sound);
        dest.writeString(Pic);
        dest.writeInt(ReadCount);
        dest.writeString(Auid);
        dest.writeString(Auname);
        dest.writeString(UserName);
        dest.writeString(Texts);
        dest.writeString(Video);
        dest.writeInt(IsConcern);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild Articles, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
