/*
 * Warning popup shown about rejecting a friend request, with its icon hidden and a check box whose
 * state is saved on confirm.
 */
package com.zalsabex.ui.view.popup;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.PopupManager;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.util.ViewUtils;

public final class RejectRequestHintPopup extends BasePopup {

   public RejectRequestHintPopup(Context context) {
      super(context);

      // The check panel is shown and the icon hidden before the warning text is set.
      ViewUtils.setVisibility(contentView, R.id.bt_base_popup_check_panel, View.VISIBLE);
      ViewUtils.setVisibility(contentView, R.id.bt_base_popup_icon, View.GONE);
      ViewUtils.setText(contentView, R.id.bt_base_popup_text, R.string.bt_reject_user_warning);
   }

   @Override
   public final void onConfirm() {
      // Ticking the box stores false under show_reject_friend_request_hint, since the flag is
      // saved as the inverse of the box.
      final boolean isShowPopupAgain = ViewUtils.isChecked(contentView, R.id.like_check_box);

      // uncheck means false
      // check means true
      PopupManager.getInstance()._setBoolean("show_reject_friend_request_hint", !isShowPopupAgain);
   }
}
