package com.zalsabex.ui.view.settings.debug;

import android.widget.CompoundButton;

import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.AddressFormatter;

/**
 * Acts only on a real change. It persists the flag and rebuilds the server address before dropping
 * the connection, so the scheduled reconnect uses the new address.
 */
final class TestServerCheckListener implements CompoundButton.OnCheckedChangeListener {
   final BTSettingDebugView view;

   TestServerCheckListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if(AppSignatureChecker.offlineMode != isChecked) {
         AppSignatureChecker.offlineMode = isChecked;
         AddressFormatter.getInstance()._setBoolean("test_server", Boolean.valueOf(AppSignatureChecker.offlineMode).booleanValue());
         AddressFormatter.getInstance().refreshServerAddress();
         TcpClientManager.getInstance().disconnect();
         TcpClientManager.getInstance().scheduleConnect(100);
      }

   }
}
