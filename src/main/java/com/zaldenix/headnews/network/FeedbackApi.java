/*
 * Sends feedback (uid, content, email) as GET query parameters and returns the raw ResponseBody,
 * since the factory builds its Retrofit without a converter.
 */
package com.zaldenix.headnews.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedbackApi {

    @GET("headline/feedback.plain")
    Call<ResponseBody> feedbackApi(@Query("uid") String uid, @Query("content") String content, @Query("email") String email);
}
