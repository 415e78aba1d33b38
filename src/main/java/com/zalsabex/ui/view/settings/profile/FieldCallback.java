package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.ui.control.EditCallback;
import com.veltenex.util.ViewUtils;

/**
 * A profile field edited (0 school, 1 company, 2 hobbies, 3 places) is shown in its row and, if the
 * profile now differs from the stored one, saved with the photos.
 */
final class FieldCallback implements EditCallback {
    private static final int[] ROWS = {
        R.id.profile_school_content, R.id.profile_company_content, R.id.profile_hobby_content, R.id.profile_region_content
    };

    final BTSettingProfileView view;
    final int field;

    FieldCallback(BTSettingProfileView view, int field) {
        this.view = view;
        this.field = field;
    }

    @Override
    public final void onFinish(String text) {
        ViewUtils.setText(view, ROWS[field], text == null ? "" : text.trim());
        if (view.hasProfileChanged()) {
            view.saveProfile(false);
        }
    }

    @Override
    public final void onCancel() {
    }
}
