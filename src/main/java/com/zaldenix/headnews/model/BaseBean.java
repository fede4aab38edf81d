package com.zaldenix.headnews.model;

/** Plain reply of the like (give-five) call; the callers read nothing from it. */
public class BaseBean {
    private String ResultCode;
    private String Message;
}
