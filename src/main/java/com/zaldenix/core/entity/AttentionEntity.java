/*
 * Holds a result code and the list of followed users, one DataBean each with an id, a user name
 * and a doing text; the class exposes getters only.
 */
package com.zaldenix.core.entity;

import java.util.List;

/**
 * Reply of the "users I follow" list (protocol 51001).
 */
public class AttentionEntity {
    private int result;
    /**
     * Null until it is filled, so check it before iterating.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String followuid;
        private String fusername;
        private String doing;

        public String getFollowuid() {
            return followuid;
        }

        public String getFusername() {
            return fusername;
        }

        public String getDoing() {
            return doing;
        }
    }
}
