/*
 * Wraps each returned Graph user as a FacebookUser, hands the list to the task and runs the task
 * on the background executor. A null list, a response error or a null task means the task never
 * runs.
 */
package com.zalsabex.d.friends;

import com.zalsabex.facebook.FacebookUser;
import com.veltenex.loop.BackgroundExecutor;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public final class FriendListCallback implements Request.GraphUserListCallback {
    private FriendListTask task;

    public FriendListCallback(FriendListTask task) {
        this.task = task;
    }

    public final void onCompleted(List<GraphUser> collection, Response response) {

        if (collection != null && response.getError() == null && task != null)  {
            ArrayList<FacebookUser> arraylist = new ArrayList<FacebookUser>();
            for (GraphUser python_user : collection) {
                arraylist.add(new FacebookUser(python_user));
            }

            task.setFriends(arraylist);
            BackgroundExecutor.getInstance().post(task);
        }
    }
}
