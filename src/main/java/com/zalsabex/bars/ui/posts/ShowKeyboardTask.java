package com.zalsabex.bars.ui.posts;

import com.veltenex.ui.control.KeyboardUtil;

class ShowKeyboardTask
  implements Runnable
{
  final BTBarPostsView postsView;
  
  ShowKeyboardTask(BTBarPostsView view)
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
