package com.zaldenix.headnews.model;

import java.util.List;

/**
 * Wraps a result code, message, size and list of account entries.
 */
public class OfficialResponse {
    public String message;
    public int result;
    public int size;
    public List<OfficialAccount> data;

    /**
     * Not static, so each OfficialAccount instance needs an enclosing OfficialResponse to be
     * created.
     */
    public class OfficialAccount {
        public int id;
        public String newsfrom;
        public String title;
        public String image_url;
        public String url;
        public String createTime;
        public int count;
    }
}
