package com.zalsabex.ui.view.buzz;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the buzz screen (BTBuzzView in its closable wrapper) on its own, as app links open it.
 */
public class BTBuzzActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuzzWrapperView(this));
    }
}
