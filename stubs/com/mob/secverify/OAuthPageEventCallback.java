// Stand-in for com.mob.secverify.OAuthPageEventCallback (MobTech SecVerify, not served): lets the app
// register handlers for events of the one-tap authorization page. The stand-in never opens that
// page, so no handler is ever called.
package com.mob.secverify;

public abstract class OAuthPageEventCallback {
    public abstract void initCallback(OAuthPageEventResultCallback resultCallback);

    public interface PageOpenedCallback {
        void handle();
    }

    public interface LoginBtnClickedCallback {
        void handle();
    }

    public interface AgreementClickedCallback {
        void handle();
    }

    public interface AgreementPageClosedCallback {
        void handle();
    }

    public interface CusAgreement1ClickedCallback {
        void handle();
    }

    public interface CusAgreement2ClickedCallback {
        void handle();
    }

    public interface CheckboxStatusChangedCallback {
        void handle(boolean checked);
    }

    public interface PageClosedCallback {
        void handle();
    }

    /** Collects the handlers that initCallback registers. */
    public static class OAuthPageEventResultCallback {
        PageOpenedCallback pageOpened;
        LoginBtnClickedCallback loginBtnClicked;
        AgreementClickedCallback agreementPageOpened;
        AgreementPageClosedCallback agreementPageClosed;
        CusAgreement1ClickedCallback cusAgreement1Clicked;
        CusAgreement2ClickedCallback cusAgreement2Clicked;
        CheckboxStatusChangedCallback checkboxStatusChanged;
        PageClosedCallback pageClosed;

        public void pageOpenCallback(PageOpenedCallback callback) {
            pageOpened = callback;
        }

        public void loginBtnClickedCallback(LoginBtnClickedCallback callback) {
            loginBtnClicked = callback;
        }

        public void agreementPageOpenedCallback(AgreementClickedCallback callback) {
            agreementPageOpened = callback;
        }

        public void agreementPageClosedCallback(AgreementPageClosedCallback callback) {
            agreementPageClosed = callback;
        }

        public void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback callback) {
            cusAgreement1Clicked = callback;
        }

        public void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback callback) {
            cusAgreement2Clicked = callback;
        }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback) {
            checkboxStatusChanged = callback;
        }

        public void pageCloseCallback(PageClosedCallback callback) {
            pageClosed = callback;
        }
    }
}
