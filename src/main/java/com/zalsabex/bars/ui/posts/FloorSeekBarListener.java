package com.zalsabex.bars.ui.posts;

import android.widget.SeekBar;
import android.view.View;

class FloorSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final BTBarPostsView postsView;
  
  FloorSeekBarListener(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // While dragging, progress only updates the floor indicator text.
    int floor = postsView.getSeekFloorNum(progress);
    postsView.updateJumpCountText(floor);
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
    postsView.mSeekBarIndicateTextView.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
    // The jump happens once, on release, using the bar's final progress.
    postsView.mSeekBarIndicateTextView.setVisibility(View.GONE);
    int floor = postsView.getSeekFloorNum(postsView.mSeekBar.getProgress());
    postsView.jumpToFloor(floor);
  }
}
