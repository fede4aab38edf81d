package com.zaldenix.core.event;

/**
 * Asks the screen that owns login (the "me" tab) to open the login page.
 */
public class LoginEventbus {
    public LoginEventbus() {
    }
}
