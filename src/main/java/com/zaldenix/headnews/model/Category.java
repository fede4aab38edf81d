package com.zaldenix.headnews.model;

import android.util.SparseArray;

import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.headnews.R;

/**
 * Maps category ids to display labels, loaded once from two parallel resource arrays, and models
 * one category with an id, a count and a name. The static block runs on the class's first use, so
 * RuntimeManager must already hold a context by then. getLabel and getCategoryLabel read the same
 * shared map.
 */
public class Category {
    private static final String TAG = Category.class.getSimpleName();
    private static SparseArray<String> labels = new SparseArray<String>();

    static {
        String[] ids = RuntimeManager.getContext().getResources().getStringArray(R.array.category_title);
        int[] values = RuntimeManager.getContext().getResources().getIntArray(R.array.category_id);
        // category_title and category_id are paired by index, so category_id needs at least as
        // many entries; a repeated id keeps the last title.
        for (int i = 0; i < ids.length; i++) {
            labels.put(values[i], ids[i]);
        }
    }

    public static String getCategoryLabel(int id) {
        // Returns null for an id with no label.
        return labels.get(id);
    }

    private int categoryid;
    private int catcount;
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // The category name is left out of this string.
        return "Category [categoryid=" + categoryid + ", catcount=" + catcount + "]";
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public int getCatcount() {
        return catcount;
    }

    public void setCatcount(int catcount) {
        this.catcount = catcount;
    }

    public String getLabel() {
        return labels.get(categoryid);
    }
}
