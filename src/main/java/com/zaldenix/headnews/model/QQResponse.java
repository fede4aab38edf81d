package com.zaldenix.headnews.model;

import java.util.List;

/**
 * Pairs a result code with a list of three-name contact entries.
 */
public class QQResponse {
    public int result;
    public List<QQData> data;

    /**
     * Static, so entries can be built without an outer instance.
     */
    public static class QQData {
        public String technician;
        public String editor;
        public String manager;
    }
}
