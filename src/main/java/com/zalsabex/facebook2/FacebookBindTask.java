/*
 * Receives the result of a Facebook current-user fetch and decides between the success and failure
 * callbacks, posting the chosen one to the main loop. Without the account check it stores the user
 * in the session and posts success. With the check, it does so only when the stored "facebook"
 * binding names the same user id, and posts failure otherwise.
 */
package com.zalsabex.facebook2;

import android.text.TextUtils;

import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.d.friends.UserTask;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.loop.MainLoop;

public final class FacebookBindTask extends UserTask {
    private boolean checkAccount = false;
    public FacebookBindTask(Runnable success, Runnable fail, boolean checkAccount) {
        super(success, fail);
        this.checkAccount = checkAccount;
    }

    @Override
    public final void execute() {
        // When the fetch produced no user, neither callback is posted, so the caller gets no
        // signal.
        if(user != null){
            // loginThen builds this task with the check off and a null failure runnable, so that
            // runnable is never posted on this path.
            if(this.checkAccount == false){
                FacebookSession.getInstance().setUser(user);
                MainLoop.getInstance().post(this.onSuccess);
            }else{
                BBMyAccountBindingInfo info = AccountBindingManager.getInstance().getBinding(
                        "facebook");
                if (info != null){
                    // Example: a binding name "123" and user id "123" succeed; an empty name or
                    // "456" fails and leaves the session user unset.
                    if (!TextUtils.isEmpty(info.getAccountName()) && info.getAccountName().equals(user.getId())){
                        FacebookSession.getInstance().setUser(user);
                        MainLoop.getInstance().post(this.onSuccess);
                    } else {
                        MainLoop.getInstance().post(this.onFailure);
                    }
                } else {
                    MainLoop.getInstance().post(this.onFailure);
                }
            }
        }
    }
}
