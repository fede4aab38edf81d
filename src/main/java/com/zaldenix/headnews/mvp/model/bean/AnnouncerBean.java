/*
 * Holds the announcer list reply: a result string and a list of id, name and voiceType entries.
 */
package com.zaldenix.headnews.mvp.model.bean;

import java.util.List;

/** The announcers (voices) offered for reading aloud. */
public class AnnouncerBean {
    private String result;
    /**
     * Is null when the reply has no data.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private int voiceType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getVoiceType() {
            return voiceType;
        }
    }

    @Override
    public String toString() {
        // Prints the number of entries rather than the entries themselves, and prints 0 when data
        // is null. For example, three announcers give data=3.
        return "AnnouncerBean{result='" + result + "', data=" + (data == null ? 0 : data.size()) + "}";
    }
}
