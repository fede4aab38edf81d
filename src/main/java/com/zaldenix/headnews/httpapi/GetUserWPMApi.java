/*
 * Declares one Retrofit GET request for the user's reading-speed records, together with the
 * classes its reply is parsed into. A caller creates the Call from a Retrofit instance built for
 * the host named in the interface comment and runs it. It gets back a RecentRV: the result string
 * tells whether the request succeeded, and data holds one DataBean per article read. Every
 * DataBean value arrives as a string, so callers parse numbers themselves.
 */
package com.zaldenix.headnews.httpapi;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The user's reading-speed (words per minute) records, on "http://cms." + ZALDENIX_CN + "newsApi/". */
public interface GetUserWPMApi {

    /**
     * Both arguments go into the query string: uid "5" with pageCounts 20 requests
     * getUserWpm.jsp?uid=5&pageCounts=20.
     */
    @GET("getUserWpm.jsp")
    Call<RecentRV> getData(@Query("uid") String uid, @Query("pageCounts") int pageCounts);

    /** result "1" = ok. */
    class RecentRV {
        private String result;
        /**
         * Check result before reading this list.
         */
        private List<DataBean> data;

        public String getResult() {
            return result;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One article read: its speed, when, how long and how many words. */
        public static class DataBean {
            /**
             * wpm, timecount and wordcount are kept as text, so parse them before doing any
             * arithmetic.
             */
            private String newsid;
            private String wpm;
            private String time;
            private String timecount;
            private String wordcount;
            private String title;

            public String getNewsid() {
                return newsid;
            }

            public void setNewsid(String newsid) {
                this.newsid = newsid;
            }

            public String getWpm() {
                return wpm;
            }

            public void setWpm(String wpm) {
                this.wpm = wpm;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTimecount() {
                return timecount;
            }

            public void setTimecount(String timecount) {
                this.timecount = timecount;
            }

            public String getWordcount() {
                return wordcount;
            }

            public void setWordcount(String wordcount) {
                this.wordcount = wordcount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
