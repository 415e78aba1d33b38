package com.zalsabex.ui.view.settings.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import Auth.C2S.ChangePassword$Builder;

import com.squareup.wire.ByteString;
import com.zalsabex.R;
import com.zalsabex.features.FeatureManager;
import com.zalsabex.features.PasswordStateManager;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.EventBus2;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.ResourceUtils;

/**
 * Links a password to the account (command 9, ChangePassword, answered by a request ack), so the
 * user can log in again after logging out; the logout itself is offered here too, as the settings'
 * logout button leads here while no password is linked ("pw_option").
 */
public class BTLinkPasswordActivity extends BBBaseActionActivity implements View.OnClickListener {
    static final int MIN_LENGTH = 6;

    private final PasswordAckListener ackListener = new PasswordAckListener(this);
    RequestId pendingRequest;
    String pendingPassword;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_link_password);
        setTitle(ResourceUtils.getString(R.string.label_account_password));
        findViewById(R.id.link_password_save).setOnClickListener(this);
        findViewById(R.id.link_password_logout).setOnClickListener(this);
        FeatureManager.getInstance()._setInt("pw_change_spot", 1);
        EventBus2.getInstance().register("event_acked", ackListener);
    }

    @Override
    protected void onDestroy() {
        EventBus2.getInstance().unregister("event_acked", ackListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.link_password_logout) {
            finish();
            LogoutManager.getInstance().performLogout();
            AppUpdateManager.getInstance()._setBoolean("any_user_logged_in_before", true);
            LogoutManager.stopServices();
            return;
        }
        String password = ((TextView) findViewById(R.id.link_password_new)).getText().toString();
        String confirm = ((TextView) findViewById(R.id.link_password_confirm)).getText().toString();
        if (password.length() < MIN_LENGTH) {
            ToastManager.showToastResource(R.string.label_link_password_short);
        } else if (!password.equals(confirm)) {
            ToastManager.showToastResource(R.string.label_link_password_mismatch);
        } else {
            RequestId requestId = new RequestId();
            ChangePassword$Builder builder = new ChangePassword$Builder();
            builder.RequestId(requestId.toByteString());
            String old = MyInfoManager.getInstance().getPassword();
            if (old != null) {
                builder.OldPassword(hash(old));
            }
            builder.NewPassword(hash(password));
            if (!TcpClientManager.getInstance().sendCommand(9, builder.build())) {
                ToastManager.showToastResource(R.string.hud_error_network);
                return;
            }
            pendingRequest = requestId;
            pendingPassword = password;
            _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
        }
    }

    /** The form the login sends (ProtocolRequests.sendMobileAuth), so the password logs in. */
    private static ByteString hash(String password) {
        return ByteString.of(ByteUtil.hashBytes(ByteUtil.hashString(password).getBytes()).getBytes());
    }

    final void onAck(AckEvent ack) {
        if (pendingRequest == null || !ack.mRequestId.toDecimalString().equals(pendingRequest.toDecimalString())) {
            return;
        }
        pendingRequest = null;
        _hideOp();
        if (ack.isSuccess()) {
            MyInfoManager.getInstance().setPassword(pendingPassword);
            MyInfoManager.getInstance().saveMyInfo();
            PasswordStateManager.getInstance().setHasPassword(true);
            ToastManager.showToastResource(R.string.label_configuration_saved);
            finish();
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }
}
