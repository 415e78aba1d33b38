/*
 * Hosts the voice call screen. It builds a BTCallingVoiceView for the user id and status taken
 * from the intent, or from saved state after recreation, and closes itself when no call is in
 * progress. Leaving by back press needs a second press within two seconds, and that second press
 * also hangs up the call.
 */
package com.zalsabex.ui.view.calling.voice;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.FileCacheManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.voice.VoiceCallManager;

public class BTCallingVoiceActivity
extends BBBaseActionActivity {
    boolean backPressPending = false;
    private BTCallingVoiceView callView;

    @Override
    protected void _onUIBuild(Bundle bundle) {
        int userId = this._getIntParamFromIntent("userid");
        int status = this._getIntParamFromIntent("status");
        // Saved state overrides the intent, so a recreated activity resumes the status it last
        // saved rather than the one it was launched with.
        if (bundle != null) {
            userId = bundle.getInt("userid", 0);
            status = bundle.getInt("status", 0);
        }
        // A zero in either value, or no active call, finishes the activity without showing any
        // view.
        if (userId != 0 && status != 0 && VoiceCallManager.getInstance().isInCall()) {
            this.callView = new BTCallingVoiceView(this, userId);
            this.callView.setCallStatus(status);
            this.setContentView(this.callView);
            return;
        }
        this.finish();
    }

    @Override
    public void onBackPressed() {
        if (this.backPressPending) {
            if (this.callView != null) {
                this.callView.hangUp();
            }
            super.onBackPressed();
            return;
        }
        // The first press only arms the flag. BackPressResetTask clears it after 2000 ms, so a
        // press 2.5 s later starts over.
        this.backPressPending = true;
        ToastManager.showToastResource(R.string.label_press_again_to_exit);
        MainLoop.getInstance().postDelayed(new BackPressResetTask(this), 2000);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.callView != null) {
            this.callView = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FileCacheManager.getInstance().setActive(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // These keys match the ones read back in _onUIBuild.
        bundle.putInt("userid", this.callView.getUserId());
        bundle.putInt("status", this.callView.getCallStatus());
        super.onSaveInstanceState(bundle);
    }
}
