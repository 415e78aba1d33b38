package com.zalsabex.ui.view.buddy.add.contacts.item;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.p.buddy.BuddyAccountHelper;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.util.ViewUtils;

/**
 * A row of an imported contact. Its type: 0 a buddy, 1 no user yet (to invite), 2 a user who is
 * not a buddy; users are found by the account the server matched to the contact's number or id.
 */
public final class ImportedContactItem extends BBBaseListItem<BBLocalContactInfo> {

    private final int userId;
    private final int type;

    public ImportedContactItem(BBLocalContactInfo contact) {
        setData(contact);
        BBAccountInfo account = BuddyAccountHelper.getAccountInfoByAccount(contact.getNumber(),
                contact.getType() == 1 ? BBAccountInfo.ACCOUNT_TYPE_FB : BBAccountInfo.ACCOUNT_TYPE_MOBILE);
        userId = account == null ? 0 : account.getUserId();
        if (account == null) {
            type = 1;
        } else {
            type = BuddyCache.getInstance().isBuddy(userId) ? 0 : 2;
        }
    }

    public final BBLocalContactInfo getContact() {
        return m_data;
    }

    public final int getType() {
        return type;
    }

    public final int getUserId() {
        return userId;
    }

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buddy_mobile_contact;
    }

    @Override
    public final void onBindData(View view) {
        ViewUtils.setText(view, R.id.username, m_data.getDisplayname());
        ViewUtils.setText(view, R.id.phone_number, m_data.getType() == 1 ? "" : PhoneCountryUtil.formatInternational("+" + m_data.getNumber()));
    }
}
