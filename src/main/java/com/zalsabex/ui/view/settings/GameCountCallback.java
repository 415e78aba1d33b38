/*
 * Receives the number of games and sets the games row on the me tab. A count above zero shows the
 * row and picks its marker from the star flag and game center unread state; otherwise the row is
 * hidden.
 */
package com.zalsabex.ui.view.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

final class GameCountCallback implements DataCallback<Integer> {
    final BTSettingMeView meView;
    final Drawable gameDrawable;

    GameCountCallback(BTSettingMeView meView, Drawable gameDrawable) {
        this.meView = meView;
        this.gameDrawable = gameDrawable;
    }

    public final void onFinish(Integer result, ResponseCode responseCode) {
        // Unboxing requires a non-null result; a null Integer would throw here.
        int intValue = result;
        // Zero or a negative count hides the row, and the label is left unchanged.
        if(intValue <= 0) {
            ViewUtils.setVisibility(this.meView, R.id.setting_game, View.GONE);
        } else {
            ViewUtils.setVisibility(this.meView, R.id.setting_game, View.VISIBLE);
            TextView profileTextView = (TextView)this.meView.findViewById(R.id.game_label_text);
            AppUpdateManager appUpdateManager = AppUpdateManager.getInstance();
            boolean showSpot = appUpdateManager._getBoolean("star_enabled", false);
            Drawable icon = null;
            // The star flag wins over unread messages; unread shows the drawable passed in by
            // BTSettingMeView; with neither, the marker is cleared.
            if(showSpot) {
                icon = ResourceUtils.getDrawable(R.drawable.star_label);
                profileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            } else if(UnreadCountManager.getInstance().hasGameCenterUnread()) {
                profileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.gameDrawable, null);
            } else {
                // icon is still null on this path, so this removes any marker.
                profileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
        }
    }
}
