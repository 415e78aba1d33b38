/*
 * Runs on the main loop after the screenshot lookup. When a photo was found, it shows the share
 * popup at the compose anchor with SharePhotoCallback attached.
 */
package com.zalsabex.ui.view.buzz.compose;

import com.zalsabex.R;
import com.veltenex.ui.control.ScreenshotPopup;
import com.veltenex.util.ResourceUtils;

final class ShowSharePhotoTask implements Runnable
{
    final ShareImageLoadTask task;

    ShowSharePhotoTask(ShareImageLoadTask task)
    {
      this.task = task;
    }

    @Override
    public final void run()
    {
      // A null photo means the lookup found none, so no popup is created.
      if (this.task.owner.sharedPhoto != null)
      {
        this.task.owner.sharePopup = new ScreenshotPopup(this.task.anchor, ResourceUtils.getString(R.string.label_share_photo), this.task.owner.sharedPhoto);
        this.task.owner.sharePopup.setListener(new SharePhotoCallback(this));
        this.task.owner.sharePopup.showBuzz(this.task.anchor);
      }
    }
}
