// Stand-in for com.zaldenix.sdk.data.iyu.IyuAdClickEvent (the maker's ad SDK, not available): the
// EventBus event posted when one of the maker's own ads is tapped; the app opens info.linkUrl.
// No ad is shown here, so it is never posted.
package com.zaldenix.sdk.data.iyu;

public class IyuAdClickEvent {
    public final Info info;

    public IyuAdClickEvent(Info info) {
        this.info = info;
    }

    /** The tapped ad. */
    public static class Info {
        public String linkUrl;
    }
}
