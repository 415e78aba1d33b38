package com.zalsabex.ui.view.settings.debug;

import com.zalsabex.R;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.util.ViewUtils;

/**
 * Selecting an auth region forces the test server off.
 */
final class AuthServerSelectListener implements SpinnerItemSelectedListener {
   final BTSettingDebugView view;
   final String[] servers;
   final BBSpinnerControl authSpinner;

   AuthServerSelectListener(BTSettingDebugView view, String[] servers, BBSpinnerControl authSpinner) {
      this.view = view;
      this.servers = servers;
      this.authSpinner = authSpinner;
   }

   @Override
   public final void onItemSelected(int position) {
      // Choosing a region switches off the test server
      AppSignatureChecker.offlineMode = false;
      AddressFormatter.getInstance()._setBoolean("test_server", Boolean.valueOf(AppSignatureChecker.offlineMode).booleanValue());
      // Unchecks the test server box so it matches the cleared flag.
      ViewUtils.setChecked(this.view.getRootView(), R.id.debug_server, false);
      // The override is enabled before the region is set.
      AddressFormatter.getInstance().setRegionOverride(true);
      // The position indexes the same array the spinner was filled from.
      AddressFormatter.getInstance().setRegion(this.servers[position]);
      TcpClientManager.getInstance().disconnect();
      this.authSpinner.setSelection(position);
   }
}
