/*
 * Plain holder for one search result: a user's id, name and similarity text, plus a loaded avatar
 * bitmap.
 */
package com.zaldenix.core.me;

import android.graphics.Bitmap;

/**
 * 类的功能描述----搜索列表实体类
 */
public class SearchItem
{
    public String uid;
    public String username;
    public String similar;
    public Bitmap userBitmap;
}
