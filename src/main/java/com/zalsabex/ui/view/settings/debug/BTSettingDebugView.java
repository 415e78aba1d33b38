package com.zalsabex.ui.view.settings.debug;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.event.ActionHandler;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Debug settings screen with location, server, flag and maintenance controls.
 */
public class BTSettingDebugView extends BBBaseActivityView {
   /**
    * Kept in a field so the same instance is registered and later unregistered.
    */
   ActionHandler geoCallback = new UserGeoCallback(this);

   public BTSettingDebugView(Context context) {
      super(context);
   }

   @Override
   protected int _getContentViewId() {
      return R.layout.bt_debug;
   }

   @Override
   public void onViewInit() {
      super.onViewInit();
      BBSpinnerControl locationSpinner = (BBSpinnerControl)this.findViewById(R.id.location_spinner);
      BBSpinnerControl countrySpinner = (BBSpinnerControl)this.findViewById(R.id.country_spinner);
      ArrayList locationList = LocationService.getLocationNames();
      Iterator iterator = locationList.iterator();

      while(iterator.hasNext()) {
         locationSpinner.addItem((String)iterator.next());
      }

      // Both spinners get the same list and the same index, so a position means the same entry in
      // each.
      locationSpinner.setSelection(LocationService.getInstance().getSelectedIndex());
      locationSpinner.refresh();
      locationSpinner.setOnItemSelectedListener(new LocationSelectListener(this, locationSpinner, countrySpinner));
      iterator = locationList.iterator();

      while(iterator.hasNext()) {
         countrySpinner.addItem((String)iterator.next());
      }

      countrySpinner.setSelection(LocationService.getInstance().getSelectedIndex());
      countrySpinner.refresh();
      countrySpinner.setOnItemSelectedListener(new CountrySelectListener(this, countrySpinner, locationSpinner));
      // The listener is installed before the box is set. If setChecked reaches it, it acts only
      // when the value differs from offlineMode.
      ViewUtils.setupCheckBoxRow(this, R.id.debug_server_row, R.id.debug_server, false, new TestServerCheckListener(this));
      ViewUtils.setChecked(this, R.id.debug_server, AppConfig.eventListener.isTestServer());
      // The variable is reused here for the auth server spinner.
      locationSpinner = (BBSpinnerControl)this.findViewById(R.id.auth_server_spinner);
      String[] servers = new String[]{"SG", "TH", "TW", "ID", "RU", "VN", "PH"};
      String[] serverCodes = servers;
      int serverCount = servers.length;

      int selectedIndex;
      for(selectedIndex = 0; selectedIndex < serverCount; ++selectedIndex) {
         String authServer = serverCodes[selectedIndex];
         locationSpinner.addItem(authServer);
      }

      // The first two characters of the current auth server are its region code
      String currentAuthServer = AppConfig.eventListener.getAuthServer().substring(0, 2);
      // For example, an auth server starting "TH" gives index 1. A code not in the list gives -1
      // and leaves the selection unchanged.
      selectedIndex = Arrays.asList(servers).indexOf(currentAuthServer);
      if(selectedIndex != -1) {
         locationSpinner.setSelection(selectedIndex);
      }

      locationSpinner.refresh();
      // The listener indexes this same array, so the array order must match the spinner items.
      locationSpinner.setOnItemSelectedListener(new AuthServerSelectListener(this, servers, locationSpinner));
      ViewUtils.setupCheckBoxRow(this, R.id.debug_checkin_row, R.id.debug_checkin, false, new DebugFlagCheckListener(this));
      ViewUtils.setChecked(this, R.id.debug_checkin, AppSignatureChecker.testMode);
      ViewUtils.setOnClickListener(this, R.id.bt_init_download, new AppUpdateClickListener(this));
      ViewUtils.setupCheckBoxRow(this, R.id.bt_debug_pa_buzz, R.id.bt_debug_pa_buzz_checkbox, false, new ExtraFlagCheckListener(this));
      ViewUtils.setOnClickListener(this, R.id.bt_clear_spam_alert_count_btn, new SpamAlertResetClickListener(this));
      ViewUtils.setOnClickListener(this, R.id.bt_query_user, new QueryUserClickListener(this));
      ViewUtils.setOnClickListener(this, R.id.bt_clear_lookaround_time, new ResetLookAroundClickListener(this));
      ViewUtils.setOnClickListener(this, R.id.bt_export_db, new ExportDatabaseClickListener(this));
   }

   @Override
   public void onInstallBBNotification() {
      super.onInstallBBNotification();
      // Registered here and unregistered in onFreeBBNotification, so updates reach the view only
      // while notifications are installed.
      ChatSessionManager.getInstance().notifier.getGeoUpdateEvent().register(this.geoCallback);
   }

   @Override
   public void onFreeBBNotification() {
      super.onFreeBBNotification();
      ChatSessionManager.getInstance().notifier.getGeoUpdateEvent().unregister(this.geoCallback);
   }
}
