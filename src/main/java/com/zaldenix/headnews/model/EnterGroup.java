package com.zaldenix.headnews.model;

import java.util.List;

/** Reply of the enter-group call: the QQ group the app's users join. */
public class EnterGroup {
    public List<GroupInfo> groupinfo;

    public static class GroupInfo {
        public String groupid;
    }
}
