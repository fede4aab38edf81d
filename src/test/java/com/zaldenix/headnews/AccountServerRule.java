package com.zaldenix.headnews;

/**
 * The replacement server rule, with Retrofit told that it runs on Android (it looks at the VM's
 * name), so that the app's Retrofit callbacks run on the main thread as they do on a phone.
 */
public class AccountServerRule extends ReplacementServerRule {
    @Override
    protected void before() throws Throwable {
        System.setProperty("java.vm.name", "Dalvik");
        super.before();
    }
}
