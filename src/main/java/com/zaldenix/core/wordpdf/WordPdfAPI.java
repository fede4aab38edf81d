package com.zaldenix.core.wordpdf;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Word-book services on the management host (base URL set in LibRequestFactory): the WeChat
 * mini-program login token and the word-book PDF export.
 */
public interface WordPdfAPI {

    /** Replies {result: 200, token}. */
    @GET("addWebToken.jsp")
    Call<JsonObject> addWebToken();

    /** Replies {result: 1, filePath}: the URL of a PDF of the user's word book page. */
    @GET("getWordToPDF.jsp")
    Call<JsonObject> getWordPdf(@Query("u") String uid, @Query("pageNumber") int pageNumber,
                                @Query("pageCounts") int pageCounts);
}
