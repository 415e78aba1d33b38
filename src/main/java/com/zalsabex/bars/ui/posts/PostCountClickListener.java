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
    // Toggles the seek bar.
    if (postsView.mSeekBar.getVisibility() == View.GONE)
    {
      postsView.mSeekBar.setVisibility(View.VISIBLE);
      return;
    }
    postsView.mSeekBar.setVisibility(View.GONE);
  }
}
