package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.app.RelationTypes;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.control.PopupItemListener;

/**
 * A relationship status picked from the list is sent. The list leaves out the statuses restricted
 * in the user's region, so a position counts only the statuses shown.
 */
final class PopupItemHandler implements PopupItemListener {
    final BTSettingProfileView view;

    PopupItemHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int position) {
        boolean restricted = MyInfoManager.getRegionCode().equals("IR");
        int shown = -1;
        for (int code = 0; code < RelationTypes.LABELS.size(); code++) {
            if (!restricted || !MyInfoManager.isSpecialRelationship(code)) {
                shown++;
            }
            if (shown == position) {
                if (ProtocolRequests.changeRelationship(code)) {
                    view.relationship = code;
                    view.startAvatarUpload();
                } else {
                    ToastManager.showToastResource(R.string.hud_error_network);
                }
                return;
            }
        }
    }
}
