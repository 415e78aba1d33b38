package com.zalsabex.ui.view.tabmenu;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.loop.MainLoop;

/**
 * The number of games, asked for when the game center has unread items: the Me tab shows its dot
 * when there are games to see.
 */
final class GameCenterBadgeCallback implements DataCallback<Integer> {
    final TabMenuManager manager;

    GameCenterBadgeCallback(TabMenuManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinish(Integer data, ResponseCode responseCode) {
        boolean visible = responseCode == ResponseCode.SUCCESS && data != null && data > 0;
        MainLoop.getInstance().post(new TabDotTask(manager, 5, visible));
    }
}
