package com.zaldenix.headnews.httpapi;

/**
 * Credits service on "http://api." + ZALDENIX_CN + "credits/" for paid downloads. No call of it is
 * made in the app yet.
 */
public interface NewDeductPointsForDownloadApi {
}
