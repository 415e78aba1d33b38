package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import com.zalsabex.ui.view.buzz.post.privacy.BTBuzzPrivacyListActivity;

/**
 * The circle icon of the user's post lists who may see it.
 */
final class PrivacyClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    PrivacyClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTBuzzPrivacyListActivity.start(view.getActivity(), view.itemInfo.getItemId());
    }
}
