/*
 * Turns a credit count given as text into a level name from LV1 to LV10.
 */
package com.zaldenix.core.util;

/** The user's level name from the credit count. */
public class CheckGrade {
    private static final int[] LIMITS = {50, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000};

    public static String CheckLevelName(String credits) {
        int value;
        try {
            value = Integer.parseInt(credits == null ? "0" : credits.trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        // Each limit reached adds one level, so "600" passes 50, 200 and 500 and gives LV4. Null,
        // negative or non-numeric text gives LV1.
        int level = 1;
        for (int limit : LIMITS) {
            if (value >= limit) {
                level++;
            }
        }
        return "LV" + level;
    }
}
