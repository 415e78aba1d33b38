package com.zalsabex.ui.view.contact.publicaccount;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceUtils;

/**
 * The public accounts' list screen.
 */
final class PublicAccountListView extends BBBaseCloseActionListView {

    final boolean selecting;

    PublicAccountListView(Context context, boolean selecting) {
        super(context);
        this.selecting = selecting;
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_public_accounts));
        m_host = new PublicAccountListController(this);
        m_host.attach(m_view, this);
    }
}
