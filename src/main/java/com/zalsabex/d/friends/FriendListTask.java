/*
 * Base for work that runs once a friend list is loaded. The friends field is set before the task
 * runs.
 */
package com.zalsabex.d.friends;

import com.zalsabex.facebook.FacebookUser;

import java.util.List;

public abstract class FriendListTask implements Runnable {
    protected List<FacebookUser> friends;

    public final void setFriends(List<FacebookUser> list) {
        this.friends = list;
    }
}
