/*
 * Reacts to chat events while the me tab is registered, adding the "new" marker beside the games
 * label for game-center messages.
 */
package com.zalsabex.ui.view.settings;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.ResourceUtils;
import android.view.View;

final class GameMessageListener extends MainThreadListener {
    final BTSettingMeView meView;

    GameMessageListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onEvent(Event2 event) {
        // This acts only when the game row is visible. A hidden row is left
        // untouched.
        if (event != null && event.data instanceof BBBuddyChat && ((BBBuddyChat) event.data).isGameMessageCenterMessage() && this.meView.findViewById(R.id.setting_game).getVisibility() == View.VISIBLE) {
            // The marker is added only when the star flag is off and game center unread exist;
            // this listener never removes a marker.
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_new_small);
            TextView profileTextView = (TextView) this.meView.findViewById(R.id.game_label_text);
            AppUpdateManager appUpdateManager = AppUpdateManager.getInstance();
            boolean showSpot = appUpdateManager._getBoolean("star_enabled", false);
            if (!showSpot && UnreadCountManager.getInstance().hasGameCenterUnread()) {
                profileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }
}
