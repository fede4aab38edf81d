/*
 * Reports whether str contains at least one CJK ideograph in the range U+4E00 to U+9FA5.
 */
package com.zaldenix.headnews.utils;

import java.util.regex.Pattern;

public class Text {

    public static boolean isContainChinese(String str){
        if(Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find()){
            return true;
        }else{
            return false;
        }
    }

}
