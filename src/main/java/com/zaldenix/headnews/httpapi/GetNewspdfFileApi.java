/*
 * Retrofit service with two GETs: one fetches the PDF result for a news item by type, newsid and
 * the isenglish integer, with TYPE held as a type value. The other fetches a user's visit record
 * by uid.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.GetPDFResult;
import com.zaldenix.headnews.model.VisitRecord;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetNewspdfFileApi {

    String BASEURL = "http://cms." + Constant.ZALDENIX_CN + "cmsApi/";
    String TYPE = "news";
    @GET("getNewspdfFile_new.jsp")
    Call<GetPDFResult> getPDFofNews(@Query("type") String type, @Query("newsid") String newsid, @Query("isenglish") int isenglish);

    @GET("getVisitRecord.jsp")
    Call<VisitRecord> getVisitRecord(@Query("uid") String uid);
}
