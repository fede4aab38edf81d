package com.zaldenix.headnews.httpapi;

import com.zaldenix.headnews.model.EnterGroup;
import com.zaldenix.headnews.model.QQResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Support contacts and the user's read-aloud scores, on the speech service host the caller gives. */
public interface EvalDataApi {

    /** Customer-service QQ numbers (editor, technician, manager). */
    @GET("api/getQQ.jsp")
    Call<QQResponse> getQQs(@Query("appid") String appId);

    /** The user's sentence scores for a topic; result "1" = ok. */
    @GET("api/getEvalRecords.jsp")
    Call<EvalDataBean> getData(@Query("uid") String uid, @Query("topic") String topic);

    /** The official QQ group the user is put in. */
    @GET("api/enterGroup.jsp")
    Call<EnterGroup> enterGroup(@Query("uid") String uid, @Query("appName") String appName);

    class EvalDataBean {
        private String result;
        private List<DataBean> data;

        public String getResult() {
            return result;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One scored sentence: article, paragraph, sentence index, score (0-5) and recording URL. */
        public static class DataBean {
            private int newsid;
            private String paraid;
            private String idindex;
            private String score;
            private String url;

            public int getNewsid() {
                return newsid;
            }

            public String getParaid() {
                return paraid;
            }

            public String getIdindex() {
                return idindex;
            }

            public String getScore() {
                return score;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
