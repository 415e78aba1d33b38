package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView;

import java.util.List;

class AddPostsTask implements Runnable {
    final  BTBarPostsView postsView;
    final  BTBarPRPullRefreshTwoWayLoadListView.LoadType loadType;
    final  List btBarPostInfoList;
    
    
    AddPostsTask(BTBarPostsView view, BTBarPRPullRefreshTwoWayLoadListView.LoadType loadType, List list) {
        postsView = view;
        this.loadType = loadType;
        btBarPostInfoList = list;
    }

    @Override
    public void run() {
        // A jump or a reload replaces the list. Every other load type appends to the end.
        if (postsView.isJumpOrReload(loadType)) {
            postsView.mPostInfoList.clear();
        }
        postsView.mPostInfoList.addAll(btBarPostInfoList);
    }
    
}
