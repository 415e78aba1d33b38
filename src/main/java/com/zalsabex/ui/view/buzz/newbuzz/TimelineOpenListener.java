/*
 * Opens the buzz timeline screen for a user id passed as an Integer, using the activity obtained
 * from the comment input controller.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;

final class TimelineOpenListener implements com.veltenex.event.ActionHandler {
    final CommentInputController owner;

    TimelineOpenListener(CommentInputController commentInputController) {
        this.owner = commentInputController;
    }

    @Override
    public final void fire(Object object) {
        // The payload must be an Integer; any other type fails the cast.
        int userId = ((Integer) object).intValue();
        BTBuzzTimeLineActivity.start(CommentInputController.getActivity(this.owner), userId);
    }
}
