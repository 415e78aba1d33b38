package com.zalsabex.bars.ui.posts;

import android.widget.SeekBar;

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
    postsView.mSeekBarIndicateTextView.setVisibility(0);
  }
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
    // The jump happens once, on release, using the bar's final progress.
    postsView.mSeekBarIndicateTextView.setVisibility(8);
    int floor = postsView.getSeekFloorNum(postsView.mSeekBar.getProgress());
    postsView.jumpToFloor(floor);
  }
}
