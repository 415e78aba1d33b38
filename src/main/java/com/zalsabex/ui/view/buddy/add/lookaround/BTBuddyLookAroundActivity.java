/*
 * Hosts BTLookAroundWrapperView as the activity's entire content. On destroy, it clears the shared
 * LookAroundManager results so a later visit starts empty, and it destroys the wrapper.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.os.Bundle;

import com.veltenex.session.LookAroundManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyLookAroundActivity extends BBBaseActionActivity {

    private BTLookAroundWrapperView wrapperView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        wrapperView = new BTLookAroundWrapperView(this);
        setContentView(wrapperView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LookAroundManager.getInstance().clearResults();
        // The wrapper is null if the activity is destroyed before _onUIBuild runs; nulling it
        // afterwards prevents a second destroy.
        if (wrapperView != null) {
            wrapperView.onDestroy();
            wrapperView = null;
        }
    }
}
