package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.CreateCommentRequest;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.KeyboardUtil;
import com.veltenex.util.StringUtil;

class SendCommentClickListener
  implements View.OnClickListener
{
  final BTBarPostsView postsView;
  
  SendCommentClickListener(BTBarPostsView view)
  {
    postsView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    // A banned user gets the ban dialog instead of posting, and the keyboard is hidden.
    if (BTBarManager.showBanDialog(postsView.mThreadInfo.getBarId(), postsView.getRootView()))
    {
      KeyboardUtil.hideKeyboard(postsView.mCommentEditText);
      return;
    }
    // Comments shorter than 2 characters are refused. The dialog text is formatted with the same
    // minimum.
    if (postsView.mCommentEditText.getText().length() < 2)
    {
      ConfirmDialogPopup popup = new ConfirmDialogPopup(view.getContext(), StringUtil.format(R.string.bt_bar_comment_too_short, new Object[] { Integer.valueOf(2) }));
      popup.setCancelButtonVisibility(8);
      popup.showAtCenter(view);
      KeyboardUtil.hideKeyboard(postsView.mCommentEditText);
      return;
    }
    // Without a reply target nothing is sent. The id is registered before start so the creation
    // ack can be matched.
    if (postsView.mCommentClick != null)
    {
      postsView._displayOp("", false);
      CreateCommentRequest request = new CreateCommentRequest(postsView.mThreadInfo.getBarId(), postsView.mCommentClick.mThreadId, postsView.mCommentClick.mPostId, postsView.mCommentEditText.getText().toString(), postsView.mCommentClick.mReplyUserId, postsView.mCommentClick.mReplyCommentId);
      postsView.mCreateCommentReceived.addRequestId(request.getId());
      request.start();
    }
  }
}
