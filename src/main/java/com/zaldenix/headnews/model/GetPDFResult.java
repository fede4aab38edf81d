package com.zaldenix.headnews.model;

/** Reply of the article PDF call (unused by the screens). */
public class GetPDFResult {
    private String exists;
    private String path;
}
