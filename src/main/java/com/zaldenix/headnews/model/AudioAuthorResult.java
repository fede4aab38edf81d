package com.zaldenix.headnews.model;

/** Reply of the voice author query (protocol 20001; unused by the screens). */
public class AudioAuthorResult {
    private String result;
    private String message;
}
