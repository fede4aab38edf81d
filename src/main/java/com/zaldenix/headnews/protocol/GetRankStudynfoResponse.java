package com.zaldenix.headnews.protocol;

/** The user's study totals and rank (getStudyRanking.jsp): the same fields as the listening totals. */
public class GetRankStudynfoResponse extends GetRankListenInfoResponse {
}
