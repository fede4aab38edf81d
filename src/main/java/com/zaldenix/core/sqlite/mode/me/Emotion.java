package com.zaldenix.core.sqlite.mode.me;

/**
 * The emoticons a user can put into a mood or signature. In the text sent to the server an
 * emoticon is written as "[em_N]" (N = 1..COUNT); on screen it is the drawable imageN.
 */
public class Emotion {
    public static final int COUNT = 30;

    /**
     * Code written into the text for emoticon number index (1..COUNT).
     */
    public static String code(int index) {
        return "[em_" + index + "]";
    }

    /**
     * Turns each "[em_N]" code into "imageN", the form the expression spans look for.
     */
    public static String replace(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\[em_([0-9]{1,2})\\]", "image$1");
    }
}
