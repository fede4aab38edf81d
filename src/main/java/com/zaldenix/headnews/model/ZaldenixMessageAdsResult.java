package com.zaldenix.headnews.model;

/** Ad entry list item (getAdEntryAll.jsp); only the result is kept. */
public class ZaldenixMessageAdsResult {
    private String result;
}
