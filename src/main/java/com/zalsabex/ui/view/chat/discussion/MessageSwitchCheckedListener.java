/*
 * Passes each checked change of a switch, unchanged, to the config view's always-on-top setting.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.widget.CompoundButton;

final class MessageSwitchCheckedListener
        implements CompoundButton.OnCheckedChangeListener
{
    final BTDiscussionConfigView configView;

    MessageSwitchCheckedListener(BTDiscussionConfigView view) {
        this.configView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BTDiscussionConfigView.setAlwaysOnTop(configView, isChecked);
    }
}
