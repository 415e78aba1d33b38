package com.zalsabex.bars.ui.posts;

import java.util.ArrayList;

class PrependPostsTask implements Runnable {
    final  BTBarPostsView postsView;
    final  ArrayList btBarPostInfoServerList;
    
    PrependPostsTask(BTBarPostsView view, ArrayList list) {
        postsView = view;
        btBarPostInfoServerList = list;
    }

    @Override
    public void run() {
        // Inserted at index 0, so the server posts come before the listed ones and keep their own
        // order.
        postsView.mPostInfoList.addAll(0, btBarPostInfoServerList);
    }
}
