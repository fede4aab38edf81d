package com.zaldenix.headnews.model;

import java.util.List;

/**
 * Holds a list of AiyubaAdvResult entries in the field results.
 */
public class AiyubaAdResults {
    public List<AiyubaAdvResult> results;
}
