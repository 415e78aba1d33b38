package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceUtils;

/**
 * Enters the phone number to link to the account; the number is confirmed in a popup
 * (SetPhoneClickListener binds it as a "mobile" account) and the reply comes to AccountBindCallback.
 */
public class BTSetPhoneNumberView extends BBBaseCloseActionView implements View.OnClickListener {
    String phoneNumber;
    String countryCode;
    /** Shows the network error when the bind gets no reply in time. */
    final CancelableRunnable runnable = new NetworkErrorTask(this);
    private final ActionHandler bindListener = new AccountBindCallback(this);

    public BTSetPhoneNumberView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_link_phone;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_account_phone));
        findViewById(R.id.link_phone_save).setOnClickListener(this);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        ChatSessionManager.getInstance().getListenerRegistry().addListener(bindListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        ChatSessionManager.getInstance().getListenerRegistry().removeListener(bindListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        runnable.cancelRunnable();
    }

    /** The number, digits only, goes out with its country code as one international number. */
    @Override
    public void onClick(View v) {
        countryCode = ((TextView) findViewById(R.id.link_phone_country)).getText().toString().replaceAll("[^0-9]", "");
        String number = ((TextView) findViewById(R.id.link_phone_number)).getText().toString().replaceAll("[^0-9]", "");
        if (countryCode.length() == 0 || number.length() == 0) {
            ToastManager.showToastResource(R.string.label_link_phone_hint);
            return;
        }
        phoneNumber = countryCode + number;
        LinearLayout confirm = new LinearLayout(getContext());
        confirm.setOrientation(LinearLayout.VERTICAL);
        confirm.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
        TextView text = new TextView(getContext());
        text.setText("+" + phoneNumber);
        confirm.addView(text);
        Button ok = new Button(getContext());
        ok.setText(R.string.bt_ok);
        confirm.addView(ok);
        BasePopupHolder popup = new BasePopupHolder(confirm, true);
        ok.setOnClickListener(new SetPhoneClickListener(this, popup));
        popup.show(this);
    }

    /** The number is linked to another account. */
    final void onAccountBindRejected() {
        ToastManager.showToastResource(R.string.label_link_phone_taken);
    }
}
