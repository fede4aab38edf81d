// Stand-in for com.mob.secverify.datatype.VerifyResult (MobTech SecVerify, not served): the tokens of
// a one-tap login. The stand-in never completes a login, so none is ever made.
package com.mob.secverify.datatype;

public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
