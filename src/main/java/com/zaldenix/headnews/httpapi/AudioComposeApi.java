/*
 * Retrofit service that form-posts audio references and a type to a merge endpoint and parses an
 * EvaMixBean. Each call's target comes from its @Url argument, resolved against BASEURL when
 * relative.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.headnews.model.EvaMixBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AudioComposeApi {

    String BASEURL = "http://speech.example:9001/test/merge/";

    /**
     * encoded = true makes Retrofit send the audios value without URL-encoding it, so the caller
     * must pass it already encoded.
     */
    @FormUrlEncoded
    @POST
    Call<EvaMixBean> audioComposeApi(@Url String url, @Field(value = "audios", encoded = true) String audioUrl, @Field(value = "type") String type);

}
