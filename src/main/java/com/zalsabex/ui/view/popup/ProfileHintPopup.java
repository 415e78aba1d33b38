/*
 * Hint popup reminding the user to complete their profile, with a check box whose state is saved
 * on confirm.
 */
package com.zalsabex.ui.view.popup;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.PopupManager;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.util.ViewUtils;

public final class ProfileHintPopup extends BasePopup {

   public ProfileHintPopup(Context context) {
      super(context);

      ViewUtils.setVisibility(contentView, R.id.bt_base_popup_check_panel, View.VISIBLE);
      ViewUtils.setText(contentView, R.id.bt_base_popup_text, R.string.label_complete_profile_reminder);
   }

   @Override
   public final void onConfirm() {

      // The saved flag is the inverse of the box, so ticking it stores false under
      // home_view_profile_hint.
      final boolean isShowPopupAgain = ViewUtils.isChecked(contentView, R.id.like_check_box);

      // uncheck means false
      // check means true

      PopupManager.getInstance()._setBoolean("home_view_profile_hint", !isShowPopupAgain);
   }
}
