package com.zalsabex.bars.ui.posts;

import com.veltenex.ui.control.KeyboardUtil;

class BTBarPostsView$15
  implements Runnable
{
  final BTBarPostsView postsView;
  
  BTBarPostsView$15(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void run()
  {
    if (postsView.mCommentEditText != null)
    {
      // Focus is requested before showing the keyboard so input reaches the comment field.
      postsView.mCommentEditText.requestFocus();
      KeyboardUtil.showKeyboard(postsView.mCommentEditText);
    }
  }
}
