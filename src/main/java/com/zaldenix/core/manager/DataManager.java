package com.zaldenix.core.manager;

/** State shared between the news tabs: the category now shown. */
public class DataManager {
    private static DataManager instance;

    /** category_id of the news tab now shown. */
    public int categoryId;

    public static synchronized DataManager Instance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }
}
