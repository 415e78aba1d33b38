package com.zalsabex.bars.ui.posts;

class SelectFloorTask implements Runnable {
    final  BTBarPostsView postsView;
    final  int currentFloor;
    
    SelectFloorTask(BTBarPostsView view, int i) {
        postsView = view;
        currentFloor = i;
    }

    @Override
    public void run() {
        // The floor number is mapped to a list position before selecting.
        postsView.m_view.setSelection(postsView.getPositionForFloorNum(currentFloor));
    }
}
