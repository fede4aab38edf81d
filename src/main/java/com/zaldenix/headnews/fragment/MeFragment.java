package com.zaldenix.headnews.fragment;

/**
 * The "me" page hosted by MeActivity: the same page as MySpaceFragment, plus the host's
 * logout callback.
 */
public class MeFragment extends MySpaceFragment {

    public interface IHostLogoutAction {
        void call();
    }

    private IHostLogoutAction hostLogoutAction;

    public void setHostLogoutAction(IHostLogoutAction action) {
        this.hostLogoutAction = action;
    }
}
