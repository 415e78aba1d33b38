package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;
import android.widget.CheckBox;

final class ChoiceClickListener implements View.OnClickListener {
    final BTDiscussionVoteActivity activity;
    final boolean multiple;

    ChoiceClickListener(BTDiscussionVoteActivity activity, boolean multiple) {
        this.activity = activity;
        this.multiple = multiple;
    }

    @Override
    public void onClick(View view) {
        activity.onChoice((CheckBox) view, multiple);
    }
}
