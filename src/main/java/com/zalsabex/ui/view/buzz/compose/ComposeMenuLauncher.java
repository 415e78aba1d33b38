/*
 * Shows the compose popup and, in the background, looks for a recent screenshot to offer for
 * sharing. The menu tags match those handled by ComposeMenuClickListener. The screenshot load
 * writes sharedPhoto on a worker, and the share popup is shown later on the main loop. The helper
 * tasks and callback read and clear sharedPhoto and sharePopup.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.ScreenshotPopup;

public final class ComposeMenuLauncher
{
    private ComposeMenuClickListener menuListener;
    Pair<String, Bitmap> sharedPhoto;
    ScreenshotPopup sharePopup; 

    /**
     * The menu is shown before the screenshot lookup starts, so the share popup can appear later
     * over an open menu. Each call replaces menuListener and the shared fields.
     */
    public final void showComposeMenu(View anchor, Context context, int sourceIndex)
    {
      menuListener = new ComposeMenuClickListener(context, sourceIndex);
      ComposeMenuClickListener listener = menuListener;
      PopupMenu popup = new PopupMenu(context);
      popup.setCallback(listener);
      popup.addItemWithIcon(R.string.bt_compose_text, R.drawable.compose_thoughts_icon_l, 1);
      popup.addItemWithIcon(R.string.bt_compose_image, R.drawable.compose_photo_icon_l, 2);
      popup.addItemWithIcon(R.string.bt_compose_voice, R.drawable.compose_voice_icon_l, 3);
      popup.addItemWithIcon(R.string.bt_compose_doodle, R.drawable.compose_doodle_icon_l, 6);
      popup.addItemWithIcon(R.string.bt_link, R.drawable.compose_link_icon_l, 9);
      // The youtube entry (tag 8) is added only when the signature check is disabled.
      if (!AppSignatureChecker.signatureCheckEnabled)
      {
        popup.addItemWithIcon(R.string.bt_youtube, R.drawable.compose_youtube_icon_l, 8);
      }
      popup.setMenuStyle(2);
      popup.showWithGravity(anchor);
      BackgroundExecutor.getInstance().post(new ShareImageLoadTask(this, anchor, context, popup));
    }
}
