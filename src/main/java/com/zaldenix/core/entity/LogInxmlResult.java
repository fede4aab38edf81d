/*
 * Binds a login reply whose root element is response to public String fields through Simple XML,
 * then renders all of them in toString. Because strict is false, elements not listed here are
 * skipped instead of failing the parse.
 */
package com.zaldenix.core.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class LogInxmlResult {
    /**
     * Every element is optional and typed String, so an absent one leaves the field null and
     * numeric values such as expireTime or amount are kept as text for callers to parse.
     */
    @Element(name = "result", required = false)
    public String result;

    @Element(name = "message", required = false)
    public String message;

    @Element(name = "uid", required = false)
    public String uid;

    @Element(name = "username", required = false)
    public String username;

    @Element(name = "email", required = false)
    public String email;

    @Element(name = "mobile", required = false)
    public String mobile;

    @Element(name = "imgSrc", required = false)
    public String imgSrc;

    @Element(name = "vipStatus", required = false)
    public String vipStatus;

    @Element(name = "expireTime", required = false)
    public String expireTime;

    @Element(name = "amount", required = false)
    public String amount;

    @Element(name = "money", required = false)
    public String money;

    @Element(name = "isteacher", required = false)
    public String isteacher;

    @Element(name = "jiFen", required = false)
    public String jiFen;

    @Element(name = "credits", required = false)
    public String credits;

    /**
     * Quotes each value, so a null field appears as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "LogInxmlResult{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", imgSrc='" + imgSrc + '\'' +
                ", vipStatus='" + vipStatus + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", amount='" + amount + '\'' +
                ", money='" + money + '\'' +
                ", isteacher='" + isteacher + '\'' +
                ", jiFen='" + jiFen + '\'' +
                ", credits='" + credits + '\'' +
                '}';
    }
}
