package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.manager.BTBarManager;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.AvatarManager;

class NewCommentListener extends MainThreadListener {
    final  BTBarPostsView postsView;
    
    NewCommentListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        // When showBanDialog returns true, the click is not handled further.
        if (!BTBarManager.showBanDialog(postsView.mThreadInfo.getBarId(), postsView.getRootView())) {
            if (event != null && event.data instanceof NewCommentClick) {
                if (((NewCommentClick) event.data).mThreadId == postsView.mThreadInfo.getThreadId()) {
                    postsView.showKeyboard();

                    // A click for a different target clears the draft. Repeating the same click
                    // keeps the typed text.
                    if (postsView.mCommentClick != null) {
                        NewCommentClick commentClick = (NewCommentClick) event.data;
                        if (!commentClick.equals(postsView.mCommentClick)) {
                            postsView.mCommentEditText.setText("");
                            postsView.mCommentClick = commentClick;
                        }
                    } else {
                        postsView.mCommentClick = (NewCommentClick) event.data;
                    }

                    // A positive reply user id puts "@name" in the hint. Otherwise the hint is
                    // cleared.
                    if (postsView.mCommentClick.getReplyUserId() > 0) {
                        String targetUserName = AvatarManager.getInstance().getUserInfo(postsView.mCommentClick.getReplyUserId()).getDisplayName();
                        String hintText = "@" + targetUserName;
                        postsView.mCommentEditText.setHint(hintText);
                    } else {
                        postsView.mCommentEditText.setHint("");
                    }
                }
            }
        }
    }
}
