package com.zaldenix.headnews.widget;

/** The headnews screens' name for the one-tap login's result (core.entity.LoginResult). */
public class LoginResult extends com.zaldenix.core.entity.LoginResult {
}
