/*
 * Keeps one process-wide current user in an eagerly built singleton; every query reads that single
 * field, and logout just clears it.
 */
package com.zaldenix.module.user;

/**
 * Holds the user the app hands to the maker's modules; no user means logged out.
 */
public class IyuUserManager {

    private static final IyuUserManager INSTANCE = new IyuUserManager();

    private User currentUser;

    public static IyuUserManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    /**
     * A user with uid 0 or below counts as logged out, so getUserId then returns 0 and isVip
     * returns false.
     */
    public boolean checkUserLogin() {
        return currentUser != null && currentUser.uid > 0;
    }

    public int getUserId() {
        return checkUserLogin() ? currentUser.uid : 0;
    }

    public boolean isVip() {
        return checkUserLogin() && currentUser.isVip();
    }

    public void logout() {
        currentUser = null;
    }
}
