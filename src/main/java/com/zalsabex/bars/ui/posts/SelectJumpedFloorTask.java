package com.zalsabex.bars.ui.posts;

class SelectJumpedFloorTask implements Runnable {
    final  BTBarPostsView postsView;
    SelectJumpedFloorTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Floor 1 or below is the start, so the forward loader shows its end.
        if (postsView.mJumpFloorNumTemp <= 1) {
            postsView.mLoadForwardView.showEnd();
        }
        postsView.m_view.setSelection(postsView.getPositionForFloorNum(postsView.mJumpFloorNumTemp));
        postsView.updatePostCountText(postsView.mJumpFloorNumTemp);
    }
}
