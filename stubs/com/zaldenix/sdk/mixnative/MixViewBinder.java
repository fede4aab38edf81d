// Stand-in for com.zaldenix.sdk.mixnative.MixViewBinder (the maker's ad SDK, not available): which
// layout and views an ad row would use.
package com.zaldenix.sdk.mixnative;

/**
 * The builder needs a layout id and may set four view ids, and any id never set stays 0.
 */
public class MixViewBinder {
    private final int layoutId;
    private final int templateContainerId;
    private final int nativeContainerId;
    private final int nativeImageId;
    private final int nativeTitleId;

    private MixViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        templateContainerId = builder.templateContainerId;
        nativeContainerId = builder.nativeContainerId;
        nativeImageId = builder.nativeImageId;
        nativeTitleId = builder.nativeTitleId;
    }

    public static class Builder {
        private final int layoutId;
        private int templateContainerId;
        private int nativeContainerId;
        private int nativeImageId;
        private int nativeTitleId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder templateContainerId(int id) {
            templateContainerId = id;
            return this;
        }

        public Builder nativeContainerId(int id) {
            nativeContainerId = id;
            return this;
        }

        public Builder nativeImageId(int id) {
            nativeImageId = id;
            return this;
        }

        public Builder nativeTitleId(int id) {
            nativeTitleId = id;
            return this;
        }

        public MixViewBinder build() {
            return new MixViewBinder(this);
        }
    }
}
