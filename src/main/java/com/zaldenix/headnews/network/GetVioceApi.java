package com.zaldenix.headnews.network;

import com.zaldenix.headnews.model.VoicesResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Daily check-in (share) records on "http://app." + ZALDENIX_CN. */
public interface GetVioceApi {

    /** The user's check-in records, a page at a time; result "200" = ok. */
    @GET("getShareInfoRecord.jsp")
    Call<VoicesResult> getShareInfo(@Query("uid") String uid, @Query("appId") String appId,
                                    @Query("pageNumber") int pageNumber, @Query("pageCounts") int pageCounts);

    /** The user's check-in records of one month; time is yyyyMM. */
    @GET("getShareInfoRecordByMonth.jsp")
    Call<VoicesResult> getCalendar(@Query("uid") String uid, @Query("appId") String appId,
                                   @Query("time") String time);
}
