/*
 * Handles picks from the compose menu by opening the matching screen for posting or browsing.
 * Every pick first stores the source index in settings. Text and image picks open the post screen
 * with a post_type extra, and voice opens the recorder with the post intent as its redirect. Tag 4
 * opens the user's own timeline, tag 5 notifications, tag 6 the doodle screen for result 1202, tag
 * 8 the youtube plugin, and tag 9 the post screen with post_type 7. Tags 1–3 and 5 cast the
 * context to Activity, and the doodle and plugin screens use it as their starting activity.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.ui.view.buzz.post.BTDoodleActivity;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.session.SettingsManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.control.MenuItemSelectionListener;

public final class ComposeMenuClickListener implements MenuItemSelectionListener
{
  private final Context context;

  private final int sourceIndex;

  public ComposeMenuClickListener(Context paramContext, int paramInt)
  {
    this.context = paramContext;
    this.sourceIndex = paramInt;
  }

  /**
   * Casts the context to Activity, so a non-Activity context throws here. CLEAR_TOP reuses an
   * existing instance of the target in the task stack.
   */
  private void startActivityWithBundle(Class paramClass, Bundle paramBundle)
  {
    Activity localActivity = (Activity)this.context;
    if (localActivity != null)
    {
      Intent localIntent = new Intent(localActivity, paramClass);
      if (paramBundle != null)
        localIntent.putExtras(paramBundle);
      localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      localActivity.startActivity(localIntent);
    }
  }

  @Override
  public final void onMenuItemClick(Object paramObject)
  {
    int i = ((Integer)paramObject).intValue();
    Bundle localBundle = new Bundle();
    // Written before the switch, so even an unknown tag updates the stored source index.
    SettingsManager.getInstance()._setInt("source_index", this.sourceIndex);
    switch (i)
    {
    default:
      return;
    case 1:
      localBundle.putInt("post_type", 1);
      startActivityWithBundle(BTBuzzPostActivity.class, localBundle);
      return;
    case 2:
      localBundle.putInt("post_type", 2);
      startActivityWithBundle(BTBuzzPostActivity.class, localBundle);
      return;
    case 3:
      localBundle.putInt("post_type", 3);
      // The parameter is reused to hold the post intent, which the recorder receives under
      // "redirect_intent".
      paramObject = new Intent(this.context, BTBuzzPostActivity.class);
      ((Intent) paramObject).putExtras(localBundle);
      Intent localIntent = new Intent(this.context, BTBuzzVoiceNoteRecordActivity.class);
      localIntent.putExtra("redirect_intent", (Intent)paramObject);
      this.context.startActivity(localIntent);
      return;
    case 4:
      BTBuzzTimeLineActivity.start(this.context, MyInfoManager.getInstance().getUserIdValue());
      return;
    case 5:
      startActivityWithBundle(BBDLNotificationActivity.class, null);
      return;
    case 6:
      BTDoodleActivity.startForResult((Activity)this.context, 1202);
      return;
    case 8:
      BTPluginActivity.startForResult((Activity)this.context, "youtube", BTPluginActivity.requestCode.intValue());
      return;
    // Tag 9 falls out of the switch into the code below, which opens the post screen with
    // post_type 7.
    case 9:
    }
    localBundle.putInt("post_type", 7);
    startActivityWithBundle(BTBuzzPostActivity.class, localBundle);
  }
}
