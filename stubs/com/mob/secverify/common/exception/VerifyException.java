// Stand-in for com.mob.secverify.common.exception.VerifyException (MobTech SecVerify, not served):
// why a one-tap login failed, with the SDK error code.
package com.mob.secverify.common.exception;

import com.mob.secverify.exception.VerifyErr;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(VerifyErr err) {
        super(err.getMessage());
        this.code = err.getCode();
    }

    public int getCode() {
        return code;
    }
}
