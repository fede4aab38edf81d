package com.zaldenix.module.headlinesearch.event;

import com.zaldenix.headlinelibrary.data.model.Headline;

/**
 * Posted when a search result is tapped; the app opens the matching screen.
 */
public class HeadlineSearchItemEvent {
    public Headline headline;

    public HeadlineSearchItemEvent(Headline headline) {
        this.headline = headline;
    }
}
