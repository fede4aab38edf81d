/*
 * Builds POST requests for a topic's comment list, adding paging and fixed app parameters to the
 * protocol 60001 URL as a query string. All four constructors append the same base parameters and
 * differ only in their extras: a sort order, a user filter with selflg, or that filter plus
 * shuoshuotype. Each one stores the page number so that createResponse can pass it to
 * GetCommentResponse, which uses it to decide whether the requested page exists.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class GetCommentRequest extends BaseJSONRequest {
    /**
     * Held only so it can be handed to the response; the URL also carries it as pageNumber.
     */
    private int page;
    /**
     * The base URL already ends with a query parameter, so every appended parameter starts with &.
     */
    private static final String url = "http://daxue." + Constant.ZALDENIX_CN + "appApi/UnicomApi?protocol=60001";
    private static final String TAG = GetCommentRequest.class.getSimpleName();

    public GetCommentRequest(int topipcId, int pageNum, int pageCounts) {
        this.page = pageNum;
        StringBuilder sb = new StringBuilder(url);
        // topipcId is sent as voaid, and all values are concatenated into the URL as given.
        sb.append("&platform=" + "android")
                .append("&format=" + "json")
                .append("&appName=" + "cmsnews")
                .append("&voaid=" + topipcId)
                .append("&pageNumber=" + pageNum)
                .append("&pageCounts=" + pageCounts)
                .append("&appid=" + "240");
        setAbsoluteURI(sb.toString());
        Log.e(TAG, sb.toString());
        // The parameters travel in the URL even though the method is POST.
        setMethod(POST);
    }

    // 所有的评论, sort 为排序方式
    public GetCommentRequest(int topipcId, int pageNum, int pageCounts, String sort) {
        this.page = pageNum;
        StringBuilder sb = new StringBuilder(url);
        sb.append("&platform=" + "android")
                .append("&format=" + "json")
                .append("&appName=" + "cmsnews")
                .append("&voaid=" + topipcId)
                .append("&pageNumber=" + pageNum)
                .append("&pageCounts=" + pageCounts)
                .append("&appid=" + "240")
                .append("&sort=" + sort);
        setAbsoluteURI(sb.toString());
        Log.e(TAG, sb.toString());
        setMethod(POST);
    }

    // 单个发布人的评论
    public GetCommentRequest(int topipcId, int pageNum, int pageCounts, String userId, String selflg) {
        this.page = pageNum;
        StringBuilder sb = new StringBuilder(url);
        sb.append("&platform=" + "android")
                .append("&format=" + "json")
                .append("&appName=" + "cmsnews")
                .append("&voaid=" + topipcId)
                .append("&pageNumber=" + pageNum)
                .append("&pageCounts=" + pageCounts)
                .append("&appid=" + "240")
                .append("&userid=" + userId)
                .append("&selflg=" + selflg);
        setAbsoluteURI(sb.toString());
        Log.e(TAG, sb.toString());
        setMethod(POST);
    }

    /**
     * Same parameters as the user-filtered form, plus shuoshuotype.
     */
    public GetCommentRequest(int topipcId, int pageNum, int pageCounts, String userId, String selflg, String shuoshuoType) {

        this.page = pageNum;
        StringBuilder sb = new StringBuilder(url);
        sb.append("&platform=" + "android")
                .append("&format=" + "json")
                .append("&appName=" + "cmsnews")
                .append("&voaid=" + topipcId)
                .append("&pageNumber=" + pageNum)
                .append("&pageCounts=" + pageCounts)
                .append("&appid=" + "240")
                .append("&userid=" + userId)
                .append("&selflg=" + selflg)
                .append("&shuoshuotype=" + shuoshuoType);
        setAbsoluteURI(sb.toString());
        Log.e(TAG, sb.toString());
        setMethod(POST);
    }

    @Override
    public BaseHttpResponse createResponse() {
        // Passing page lets the response compare it with the server's LastPage.
        BaseHttpResponse response = new GetCommentResponse(page);
        return response;
    }
}
