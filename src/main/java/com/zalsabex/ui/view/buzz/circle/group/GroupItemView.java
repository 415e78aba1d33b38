/*
 * Row view for one group in the group list, built in code: a vertical container holding one
 * horizontal row with a group avatar and a single-line name. setData fills the name with the
 * holder's display title and points the avatar at the holder's id. A view leaving the window is
 * handed to ViewRecycler.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.chat.ViewRecycler;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.veltenex.util.ConfigLimits;
import com.ixtefen.android.widget.BTextView;
import android.view.Gravity;

final class GroupItemView
  extends LinearLayout
{
  /**
   * Avatar edge length: 50 dp, converted to pixels once and shared by all rows.
   */
  private static final int avatarSize = ScreenDensity.getInstance().dpToPx(50);
  private BBGroupAvatarControl avatar;
  private BTextView nameView;
  
  public GroupItemView(Context paramContext)
  {
    super(paramContext);
    // Full row width, height of the content.
    setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    // Children stack vertically; the row below lays them out horizontally.
    setGravity(Gravity.LEFT);
    setOrientation(LinearLayout.VERTICAL);
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    localLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
    // Padding of limit5 on all four sides keeps the avatar and the name off the row edges.
    localLinearLayout.setPadding(ConfigLimits.limit5, ConfigLimits.limit5, ConfigLimits.limit5, ConfigLimits.limit5);
    avatar = new BBGroupAvatarControl(paramContext);
    avatar.setId(R.id.avatarID);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
    // A gap of limit10 separates the avatar from the name.
    localLayoutParams.rightMargin = ConfigLimits.limit10;
    localLinearLayout.addView(avatar, localLayoutParams);
    nameView = new BTextView(paramContext);
    nameView.setId(R.id.nameID);
    nameView.setSingleLine();
    nameView.setEllipsize(TextUtils.TruncateAt.END);
    // The name is as wide as its text and as tall as the row, so CENTER_VERTICAL lines it up with
    // the avatar; a long name is cut with an ellipsis at the end.
    localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    nameView.setGravity(Gravity.CENTER_VERTICAL);
    nameView.setTextAppearance(paramContext, R.style.buddyitem_title);
    localLinearLayout.addView(nameView, localLayoutParams);
    addView(localLinearLayout);
  }
  
  @Override
  protected final void onDetachedFromWindow()
  {
    // The view is recycled before the base detach runs.
    ViewRecycler.recycle(this);
    super.onDetachedFromWindow();
  }
  
  public final void setData(DiscussionHolder paramDiscussionHolder)
  {
    nameView.setText(paramDiscussionHolder.getDisplayTitle());
    avatar.setGroupId(paramDiscussionHolder.getIdValue(), false);
  }
}
