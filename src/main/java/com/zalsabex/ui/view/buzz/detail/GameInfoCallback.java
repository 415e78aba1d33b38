package com.zalsabex.ui.view.buzz.detail;

import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.model.share.GameImageSource;

/**
 * The game of the shared picture or page: its name labels the post.
 */
final class GameInfoCallback implements DataCallback<GameData> {
    final BTBuzzDetailView view;
    final GameImageSource source;

    GameInfoCallback(BTBuzzDetailView view, GameImageSource source) {
        this.view = view;
        this.source = source;
    }

    @Override
    public final void onFinish(GameData data, ResponseCode code) {
        if (code == ResponseCode.SUCCESS && data.getGameId() == source.getGameId()) {
            ((TextView) view.findViewById(R.id.dl_item_label)).setText(data.getName());
        }
    }
}
