package com.zalsabex.bars.ui.posts;

import android.view.View;

class PostCountClickListener
  implements View.OnClickListener
{
  final BTBarPostsView postsView;
  
  PostCountClickListener(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    // Toggles the seek bar, where 8 is View.GONE and 0 is View.VISIBLE.
    if (postsView.mSeekBar.getVisibility() == 8)
    {
      postsView.mSeekBar.setVisibility(0);
      return;
    }
    postsView.mSeekBar.setVisibility(8);
  }
}
