/*
 * Runs on the background executor: it fetches the most recent screenshot into the launcher, then
 * queues ShowSharePhotoTask on the main loop.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.content.Context;
import android.view.View;

import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.control.PopupMenu;

final class ShareImageLoadTask implements Runnable
{
    final ComposeMenuLauncher owner;
    
    final View anchor;
    
    final Context context;
    
    final PopupMenu menu;

    ShareImageLoadTask(ComposeMenuLauncher owners, View view, Context context, PopupMenu popupmenu)
    {
      owner = owners;
      anchor = view;
      this.context = context;
      menu = popupmenu;
    }

    @Override
    public final void run()
    {
      // Writes sharedPhoto before posting, so the main-loop task reads the value this run fetched;
      // a null result means no popup.
      this.owner.sharedPhoto = GifUtils.getInstance().getRecentScreenshot();
      MainLoop.getInstance().post(new ShowSharePhotoTask(this));
    }
}
