package com.zalsabex.ui.view.settings.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.ResourceUtils;

/**
 * Chooses the ID others find the user by, in place of the number given at sign-up (command 111,
 * NewUniqueId); the screen closes once the server confirms the change ("my_info_changed").
 */
public class BTChangeIDActivity extends BBBaseActionActivity implements View.OnClickListener {
    private final ChangeIdListener changeListener = new ChangeIdListener(this);

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_change_id);
        findViewById(R.id.change_id_save).setOnClickListener(this);
        EventBus2.register("my_info_changed", changeListener, EventBusType.NETWORK_BUS);
    }

    @Override
    protected void onDestroy() {
        EventBus2.unregister("my_info_changed", changeListener, EventBusType.NETWORK_BUS);
        super.onDestroy();
    }

    /** An ID has letters: one made of digits only would look like a sign-up number. */
    @Override
    public void onClick(View v) {
        String id = ((TextView) findViewById(R.id.change_id_text)).getText().toString().trim();
        if (!id.matches("[A-Za-z0-9_.]{4,20}") || id.matches("[0-9]+")) {
            ToastManager.showToastResource(R.string.label_change_id_rule);
            return;
        }
        if (!TcpClientManager.getInstance().isConnected()) {
            ToastManager.showToastResource(R.string.hud_error_network);
            return;
        }
        ProtocolRequests.changeUniqueId(id);
        _displayOp(ResourceUtils.getString(R.string.label_please_wait), true);
    }

    final void onChanged() {
        _hideOp();
        finish();
    }
}
