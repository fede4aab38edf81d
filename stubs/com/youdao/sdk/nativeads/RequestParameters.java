// Stand-in for com.youdao.sdk.nativeads.RequestParameters (Youdao ad SDK, not served): what an ad
// request asks for.
package com.youdao.sdk.nativeads;

import android.location.Location;

import java.util.EnumSet;

/**
 * The builder hands its keywords, location and asset set over as they are, and any it never set
 * stay null.
 */
public class RequestParameters {
    public enum NativeAdAsset {
        TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT
    }

    private final String keywords;
    private final Location location;
    private final EnumSet<NativeAdAsset> desiredAssets;

    private RequestParameters(RequestParametersBuilder builder) {
        keywords = builder.keywords;
        location = builder.location;
        desiredAssets = builder.desiredAssets;
    }

    public static class RequestParametersBuilder {
        private String keywords;
        private Location location;
        private EnumSet<NativeAdAsset> desiredAssets;

        public RequestParametersBuilder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public RequestParametersBuilder location(Location location) {
            this.location = location;
            return this;
        }

        public RequestParametersBuilder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            this.desiredAssets = desiredAssets;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
