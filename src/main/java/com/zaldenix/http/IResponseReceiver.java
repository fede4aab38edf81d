package com.zaldenix.http;

/** Receives the parsed reply of a request sent through {@link ClientSession}. */
public interface IResponseReceiver {
    void onResponse(BaseHttpResponse response, BaseHttpRequest request, int rspCookie);
}
