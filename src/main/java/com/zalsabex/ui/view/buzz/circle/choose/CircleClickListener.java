package com.zalsabex.ui.view.buzz.circle.choose;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veltenex.prefs.ActivityRouter;

/**
 * A circle's details open its info screen ("circle_id").
 */
final class CircleClickListener
  implements View.OnClickListener
{
  final CircleChooseItem item;

  CircleClickListener(CircleChooseItem paramCircleChooseItem)
  {
    item = paramCircleChooseItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("circle_id", item.getData().getCircleId());
    ActivityRouter.getInstance().startActivityForResult("BTBuzzCircleInfoActivity", localIntent, 0, (Activity) item.context);
  }
}
