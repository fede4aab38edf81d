/*
 * Holds the parsed reply of the start-up ad request: a result string and one DataBean describing
 * the ad. Callers check result before reading the picture, link and type from data.
 */
package com.zaldenix.headnews.model;

/** Start-up ad entry (getAdEntryAll.jsp): result "1" and the ad's data. */
public class AiyubaAdvResult {
    private String result;
    private DataBean data;

    public String getResult() { return result; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * id has no getter, so code outside this class cannot read it.
         */
        private String id;
        private String adId;
        private String type;
        private String title;
        private String startuppic;
        private String startuppic_Url;
        private String classNum;

        public String getAdId() { return adId; }
        public String getType() { return type; }
        public String getTitle() { return title; }
        public String getStartuppic() { return startuppic; }
        public String getStartuppic_Url() { return startuppic_Url; }
        public String getClassNum() { return classNum; }
    }
}
