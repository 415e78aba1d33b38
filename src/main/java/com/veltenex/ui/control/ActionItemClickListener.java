package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on an action bar item runs the item's action, anchored to the tapped button.
 */
final class ActionItemClickListener implements View.OnClickListener {
    final BadgeItem item;

    ActionItemClickListener(BadgeItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.doAction(view);
    }
}
