/*
 * Answers the screenshot share popup. Dismissing it clears the launcher's photo. Tapping the
 * thumbnail opens the post screen in image mode with that photo's path, then closes the compose
 * menu. The context is cast to Activity here.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.control.ScreenshotActionListener;

final class SharePhotoCallback implements ScreenshotActionListener
{
    final ShowSharePhotoTask parentTask;

    SharePhotoCallback(ShowSharePhotoTask parenttask)
    {
      super();
      parentTask = parenttask;
    }
    
    @Override
    public final void onDismissed()
    {
      // Clearing the photo makes a later thumbnail tap open nothing.
      parentTask.task.owner.sharedPhoto = null;
    }
    
    @Override
    public final void onThumbClicked()
    {
      // Uses the pair's first element as the image path and post_type 2, which matches the image
      // compose entry.
      if (this.parentTask.task.owner.sharedPhoto != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putInt("post_type", 2);
        localBundle.putString("image_path", this.parentTask.task.owner.sharedPhoto.first);
        Activity localActivity = (Activity)this.parentTask.task.context;
        if (localActivity != null)
        {
          Intent localIntent = new Intent(localActivity, BTBuzzPostActivity.class);
          localIntent.putExtras(localBundle);
          localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          localActivity.startActivity(localIntent);
        }
      }
      // Runs whether or not a post screen was opened.
      this.parentTask.task.menu.dismiss();
    }
}
