package com.zaldenix.module.user;

/**
 * Posted when the user's info changed; needRefreshImage when the photo changed too.
 */
public class UserInfoUpdateEvent {
    public boolean needRefreshImage;

    public UserInfoUpdateEvent(boolean needRefreshImage) {
        this.needRefreshImage = needRefreshImage;
    }
}
