package com.zaldenix.core.activity;

/**
 * Registration with a phone number and an SMS code. The screen is RegistNewActivity (whose log
 * tag already bears this name); the login page opens it under this name.
 */
public class RegistByPhoneActivity extends RegistNewActivity {
}
