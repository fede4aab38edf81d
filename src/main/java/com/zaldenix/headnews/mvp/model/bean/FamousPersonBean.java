/*
 * Holds the broadcast-option reply: a result string and a list of id, name and pic entries.
 */
package com.zaldenix.headnews.mvp.model.bean;

import java.util.List;

/** The broadcast (reader voice) options an article can be read with. */
public class FamousPersonBean {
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
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    @Override
    public String toString() {
        // Prints only the size of the list, so a log line stays short. A null list prints as 0,
        // and two options print as data=2.
        return "FamousPersonBean{result='" + result + "', data=" + (data == null ? 0 : data.size()) + "}";
    }
}
