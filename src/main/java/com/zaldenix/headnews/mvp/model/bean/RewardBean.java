package com.zaldenix.headnews.mvp.model.bean;

import java.util.List;

/** The user's credit/reward records; result 200 = ok. */
public class RewardBean {
    private int result;
    private String message;
    private List<DataDTO> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /** One record: what it was for, when, and the amount. */
    public static class DataDTO {
        private String type;
        private String time;
        private String score;

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getScore() {
            return score;
        }
    }
}
