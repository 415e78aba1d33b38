package com.zalsabex.bars.ui.posts;

class BTBarPostsView$34 implements Runnable {
    final  BTBarPostsView postsView;
    final  int currentFloor;
    
    BTBarPostsView$34(BTBarPostsView view, int i) {
        postsView = view;
        currentFloor = i;
    }

    @Override
    public void run() {
        // The floor number is mapped to a list position before selecting.
        postsView.m_view.setSelection(postsView.getPositionForFloorNum(currentFloor));
    }
}
