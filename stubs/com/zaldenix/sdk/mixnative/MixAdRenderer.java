// Stand-in for com.zaldenix.sdk.mixnative.MixAdRenderer (the maker's ad SDK, not available): would
// draw ad rows with a MixViewBinder; there are no ad rows here.
package com.zaldenix.sdk.mixnative;

public class MixAdRenderer {
    private final MixViewBinder viewBinder;

    public MixAdRenderer(MixViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
