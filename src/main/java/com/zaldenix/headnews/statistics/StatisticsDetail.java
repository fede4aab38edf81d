/*
 * Plain holder of up to five row texts, which StatisticsAdapter shows one per column.
 */
package com.zaldenix.headnews.statistics;

public class StatisticsDetail {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
}
