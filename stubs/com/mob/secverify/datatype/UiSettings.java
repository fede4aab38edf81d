// Stand-in for com.mob.secverify.datatype.UiSettings (MobTech SecVerify, not served): the look of the
// one-tap login page, which the stand-in never shows; the settings are only kept.
package com.mob.secverify.datatype;

/**
 * Holds only eight of the page options, and nothing reads them back. The SDK's UiSettings offers
 * many more options and uses them to lay out its login page.
 */
public class UiSettings {
    private final String switchAccText;
    private final int loginBtnTextSize;
    private final boolean immersiveTheme;
    private final boolean immersiveStatusTextColorBlack;
    private final String cusAgreementName1;
    private final String cusAgreementUrl1;
    private final String cusAgreementName2;
    private final String cusAgreementUrl2;

    private UiSettings(Builder builder) {
        switchAccText = builder.switchAccText;
        loginBtnTextSize = builder.loginBtnTextSize;
        immersiveTheme = builder.immersiveTheme;
        immersiveStatusTextColorBlack = builder.immersiveStatusTextColorBlack;
        cusAgreementName1 = builder.cusAgreementName1;
        cusAgreementUrl1 = builder.cusAgreementUrl1;
        cusAgreementName2 = builder.cusAgreementName2;
        cusAgreementUrl2 = builder.cusAgreementUrl2;
    }

    public static class Builder {
        private String switchAccText;
        private int loginBtnTextSize;
        private boolean immersiveTheme;
        private boolean immersiveStatusTextColorBlack;
        private String cusAgreementName1;
        private String cusAgreementUrl1;
        private String cusAgreementName2;
        private String cusAgreementUrl2;

        public Builder setSwitchAccText(String text) {
            switchAccText = text;
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            loginBtnTextSize = size;
            return this;
        }

        public Builder setImmersiveTheme(boolean immersive) {
            immersiveTheme = immersive;
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean black) {
            immersiveStatusTextColorBlack = black;
            return this;
        }

        public Builder setCusAgreementNameId1(String name) {
            cusAgreementName1 = name;
            return this;
        }

        public Builder setCusAgreementUrl1(String url) {
            cusAgreementUrl1 = url;
            return this;
        }

        public Builder setCusAgreementNameId2(String name) {
            cusAgreementName2 = name;
            return this;
        }

        public Builder setCusAgreementUrl2(String url) {
            cusAgreementUrl2 = url;
            return this;
        }

        public UiSettings build() {
            return new UiSettings(this);
        }
    }
}
