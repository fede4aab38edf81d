// Stand-in for com.mob.secverify.exception.VerifyErr (MobTech SecVerify one-tap login, not served):
// the SDK's error codes and messages.
package com.mob.secverify.exception;

public enum VerifyErr {
    C_NO_SIM(6119140, "无SIM卡"),
    C_UNSUPPORTED_OPERATOR(6119141, "不支持的运营商"),
    C_CELLULAR_DISABLED(6119142, "蜂窝网络未开启");

    private final int code;
    private final String message;

    VerifyErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
