/*
 * Runs on the UI thread after the avatar download finishes. It always calls _hideOp on the view
 * first, and then puts the downloaded avatar id into the avatar control if there is one.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarEditControl;
import com.veltenex.prefs.ToastManager;

final class AvatarSetterThen implements bolts.Continuation<Long, Object> {
    final FacebookAvatarCallback callback;
    
    AvatarSetterThen(FacebookAvatarCallback callback) {
        this.callback = callback;
    }


    @Override
    public final Object then(bolts.Task<Long> task) {
        this.callback.view._hideOp();
        // A faulted or cancelled task has no result, so after a failed download only _hideOp runs.
        if (task.isCompleted() && task.getResult() != null) {
            BBAvatarEditControl avatar = (BBAvatarEditControl) this.callback.view.findViewById(R.id.avatar_control);
            if (avatar != null) {
                // A returned key of 0 shows the no-response toast, and the control falls back to
                // id 1.
                if (task.getResult().longValue() == 0L) {
                    ToastManager.showToastResource(R.string.server_no_response);
                    avatar.setAvatarId(1L);
                } else {
                    avatar.setAvatarId(task.getResult().longValue());
                }
            }
        }
        return null;
    }
}
