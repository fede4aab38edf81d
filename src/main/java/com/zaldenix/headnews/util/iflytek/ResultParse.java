/*
 * Colors the words of a sentence by their evaluation score. Each entry method copies the sentence
 * into a SpannableStringBuilder, resets a cursor, and feeds the words in order to setWord or
 * setWordEvaluate. Those methods find each word from the cursor onward, paint it red for a low
 * score or green for a high score, and move the cursor past the word and any following
 * non-letters. The sentence, builder and cursor are static fields shared by every method, so the
 * per-word methods work only after an entry method has set them, and the words must arrive in
 * sentence order.
 */
package com.zaldenix.headnews.util.iflytek;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.zaldenix.headnews.iflytek.ise.result.Result;
import com.zaldenix.headnews.iflytek.ise.result.entity.Sentence;
import com.zaldenix.headnews.iflytek.ise.result.entity.Word;
import com.zaldenix.headnews.model.EvaluateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultParse {
    private static final String TAG = "ResultParse";
    /**
     * Shared state: the builder being colored, the sentence text, and the cursor where the next
     * word search begins.
     */
    private static SpannableStringBuilder spannable;
    private static String sen;
    private static int parseIndex = 0;
    /**
     * Walks the result's sentences, skipping any whose content is "sil" and any word scored 0.0;
     * skipped words leave the cursor where it was.
     */
    public static SpannableStringBuilder getSenResult(Result result, String sen) {
        Log.e(TAG, "The total score of the result is " + result.total_score);
        ResultParse.sen = sen;
        Log.e(TAG, sen);
        spannable = new SpannableStringBuilder(ResultParse.sen);
        parseIndex = 0;
        for (Sentence s : result.sentences) {
            Log.e(TAG, "sentence content is " +s.content);
            Log.e(TAG, "sentence total_score is " + s.total_score);
            if (!s.content.equals("sil")) {
                for (Word w : s.words) {
                    Log.e(TAG, "Word: " + w.content + " Score: " + w.total_score);
                    if (w.total_score != 0.0f) {
                        setWord(w);
                    }
                }
            }
        }
        return spannable;
    }
    /**
     * Splits sen on single spaces, drops empty pieces, and pairs the i-th word with scores[i]. A
     * missing or unparsable score throws inside the inner try, so that word is skipped and the
     * next word is searched from the same cursor.
     */
    public static SpannableStringBuilder getSenResultLocal(String[] scores, String sen) {
        ResultParse.sen = sen;
        Log.e(TAG+"wordd", ResultParse.sen);
        spannable = new SpannableStringBuilder(ResultParse.sen);
        parseIndex = 0;
        try {
            String[] usedWord = sen.trim().split(" ");//句子单词数组
            List<String> words = new ArrayList<>();
            for(int j = 0;j<usedWord.length;j++){
                if (!"".equals(usedWord[j])) {
                    words.add(usedWord[j]);
                }
            }
            for (int i = 0; i < words.size(); i++){
                try {

                    EvaluateBean.WordsBean wordsBean=new EvaluateBean.WordsBean();
                    wordsBean.setContent(words.get(i));
                    wordsBean.setScore(Float.parseFloat(scores[i]));
                    setWordEvaluate(wordsBean);
                }catch (Exception e){
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }




        return spannable;
    }
    /**
     * Only scores below 2.5 or above 4 are searched for; any other score just moves the cursor
     * forward by the word's length plus one separator.
     */
    public static void setWord(Word w) {
        String word = w.content;
        Log.e(TAG, "Setting Word : " + word);
        if(w.total_score < 2.5 || w.total_score >4) {
            int pareseIndex = ResultParse.parseIndex;
            Log.e(TAG, "pareseIndex is : " + ResultParse.parseIndex);
            int i = 0;
            int start = -1;
            // Scans forward to the word's first character, then requires each following character
            // to match exactly. A mismatch after the start returns at once, skipping both the
            // cursor update and the trailing letter skip.
            while (pareseIndex < sen.length() && i < word.length()) {
                Log.e(TAG, sen.charAt(pareseIndex) + "___" + word.charAt(i));
                if (start == -1) {
                    if (sen.charAt(pareseIndex) != word.charAt(i)) {

                        // Adding 32 maps an ASCII uppercase letter to its lowercase form, e.g. 'H'
                        // (72) + 32 = 104 = 'h'. A capitalized sentence word can therefore match a
                        // lowercase result word, but only at its first character.
                        if (sen.charAt(pareseIndex)+32 != word.charAt(i)) {
                            pareseIndex++;
                            continue;
                        }else {
                            i++;
                            start = pareseIndex;
                            pareseIndex++;
                            continue;
                        }
                    }
                    start = pareseIndex;
                    i++;
                } else {
                    if(sen.charAt(pareseIndex) != word.charAt(i)) {

                        return;
                    }
                    i++;
                }
                pareseIndex++;
            }

            // If the sentence runs out before a start is found, nothing is colored and the cursor
            // stays where it was.
            if (start != -1) {
                ResultParse.parseIndex = pareseIndex;
                Log.e(TAG, "start : " + start + " end : " + pareseIndex);


                if(w.total_score < 2.5) { //Red
                    setRed(start, pareseIndex);
                } else if (w.total_score >4) { //Green
                    setGreen(start, pareseIndex);
                }
            }
        } else {
            ResultParse.parseIndex += word.length() + 1;
        }

        // Moves the cursor to the next ASCII letter, so spaces, punctuation and digits between
        // words are never searched.
        while (ResultParse.parseIndex < sen.length() && !isAlphabeta(sen.charAt(ResultParse.parseIndex))) {
            ResultParse.parseIndex++;
        }
    }



    /**
     * Both color methods span [start, end) with SPAN_EXCLUSIVE_INCLUSIVE, so text inserted exactly
     * at the end would take the color too.
     */
    public static void setRed(int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void setGreen(int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(0xff079500), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    /**
     * Follows the same flow as getSenResultLocal, but takes scores from wordsBeans by position and
     * ignores their content. If the list is shorter than the sentence, the extra words throw and
     * are skipped.
     */
    public static SpannableStringBuilder getSenResultEvaluate(List<EvaluateBean.WordsBean> wordsBeans, String sen) {
        ResultParse.sen = sen;
        spannable = new SpannableStringBuilder(ResultParse.sen);
        parseIndex = 0;
        try {
        String[] usedWord = sen.trim().split(" ");//句子单词数组
        List<String> words = new ArrayList<>();
        for(int j = 0;j<usedWord.length;j++){
            if (!"".equals(usedWord[j])) {
                words.add(usedWord[j]);
            }
        }
        for (int i = 0; i < words.size(); i++){
            try {
                EvaluateBean.WordsBean wordsBean=new EvaluateBean.WordsBean();
                wordsBean.setContent(words.get(i));
                wordsBean.setScore(wordsBeans.get(i).getScore());
                setWordEvaluate(wordsBean);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
        return spannable;
    }
    /**
     * Unlike setWord, matching ignores case at every character. The searched range (below 3.0 or
     * above 4.0) is wider than the colored range, so a score such as 2.8 moves the cursor past the
     * word without coloring it. Example: for sen "Hello world." with scores 2.0 and 4.5,
     * characters 0..5 turn red. The cursor then skips the space to 6, "world." matches 6..12, and
     * getEnd trims the period, so 6..11 turns green.
     */
    public static void setWordEvaluate(EvaluateBean.WordsBean w) {
        String word = w.getContent();

        Log.e(TAG, "Setting Word : " + word);

        if(w.getScore() < 3.0||w.getScore()>4.0) {
            int pareseIndex = ResultParse.parseIndex;
            int i = 0;
            int start = -1;
            while (pareseIndex < sen.length() && i < word.length()) {
                if (start == -1) {
                    if (sen.charAt(pareseIndex) != word.charAt(i)&&sen.charAt(pareseIndex)+32 != word.charAt(i)) {
                        pareseIndex++;
                        continue;
                    }
                    start = pareseIndex;
                    i++;
                } else {
                    if (sen.charAt(pareseIndex) != word.charAt(i)&&sen.charAt(pareseIndex)+32!=word.charAt(i)) {
                        return;
                    }
                    i++;
                }
                pareseIndex++;
            }

            if (start != -1) {
                ResultParse.parseIndex = pareseIndex;
                int starti = start;
                int endi = pareseIndex;
                // 去掉首尾的标点符号
                start = getStart(sen, start, pareseIndex);
                endi = ResultParse.getEnd(sen, endi, starti);
                if (start < endi) {
                    if (w.getScore() < 2.5) { //Red
                        setRed(start, endi);
                    } else if (w.getScore() > 4) { //Green
                        setGreen(start, endi);
                    }
                } else {
                    pareseIndex++;
                    ResultParse.parseIndex = pareseIndex;
                }
            }
        } else {
            ResultParse.parseIndex += word.length() + 1;
        }

        while (ResultParse.parseIndex < sen.length() && !isAlphabeta(sen.charAt(ResultParse.parseIndex))) {
            ResultParse.parseIndex++;
        }
    }
    /**
     * Returns true when str contains at least one \p{P} punctuation character, found by deleting
     * all matches and comparing lengths.
     */
    public static boolean check(String str) {

        // 定义正则表达式
        String regEx = "\\p{P}";

        Pattern p = Pattern.compile(regEx);

        /**
         *  matcher是对正则表达式的具体解释
         *  replaceAll 将目标字符串里与正则表达式匹配的子串替换为指定的字符串
         */
        Matcher m = p.matcher(str);

        String trim = m.replaceAll("");

        return str.length() != trim.length();
    }
    /**
     * Moves the start right past leading punctuation, one character per recursion, and stops at
     * the end index.
     */
    private static int getStart(String chengzu,int starti,int pareseIndexi) {
        if (starti==pareseIndexi){
            return  starti;
        }
        else {
            if (check(chengzu.substring(starti, starti + 1))) {
                return getStart(chengzu, starti + 1, pareseIndexi);
            } else {
                return starti;
            }
        }
    }
    /**
     * Mirror of getStart: moves the end left past trailing punctuation and stops at the start
     * index.
     */
    private static int getEnd(String chengzu,int pareseIndexi,int starti) {
        if (pareseIndexi==starti){
            return  pareseIndexi;
        }
        else {
            if (check(chengzu.substring(pareseIndexi-1, pareseIndexi))) {
                return getEnd(chengzu, pareseIndexi - 1, starti);
            } else {
                return pareseIndexi;
            }
        }
    }

    /**
     * Accepts ASCII letters only, so digits and non-ASCII letters count as separators in the
     * cursor skip.
     */
    private static boolean isAlphabeta(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }


}
