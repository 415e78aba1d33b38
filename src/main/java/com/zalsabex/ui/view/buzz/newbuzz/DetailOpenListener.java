/*
 * Opens the buzz detail screen for a post id passed as a Long. Before doing so, it stores the
 * controller's mode under the "source_index" setting.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.veltenex.session.SettingsManager;

final class DetailOpenListener implements com.veltenex.event.ActionHandler {
    final CommentInputController owner;

    DetailOpenListener(CommentInputController commentInputController) {
        this.owner = commentInputController;
    }

    @Override
    public final void fire(Object object) {
        long postId = ((Long) object).longValue();
        // Written before start, so the setting already holds this mode when the activity is
        // launched.
        SettingsManager.getInstance()._setInt("source_index", this.owner.mode);
        BTBuzzDetailActivity.start(CommentInputController.getActivity(this.owner), postId);
    }
}
