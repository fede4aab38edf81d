/*
 * Requests a translation of one sentence. enType and chType hold the two type values, toenglish
 * and tochinese, that choose the direction.
 */
package com.zaldenix.headnews.network;

import com.zaldenix.headnews.model.TranslateBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslateApi {

    String enType = "toenglish";
    String chType = "tochinese";

    @GET("translate")
    Call<TranslateBean> getTranslate(@Query("sentence") String sentence, @Query("type") String type);
}
