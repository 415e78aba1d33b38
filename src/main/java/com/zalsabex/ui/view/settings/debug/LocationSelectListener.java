package com.zalsabex.ui.view.settings.debug;

import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

/**
 * Stores the chosen index in LocationService and sets both spinners to it, so the location and
 * country spinners stay on the same position.
 */
final class LocationSelectListener implements SpinnerItemSelectedListener {
   final BTSettingDebugView view;
   final BBSpinnerControl locationSpinner;
   final BBSpinnerControl countrySpinner;

   LocationSelectListener(BTSettingDebugView view, BBSpinnerControl locationSpinner, BBSpinnerControl countrySpinner) {
      this.view = view;
      this.locationSpinner = locationSpinner;
      this.countrySpinner = countrySpinner;
   }

   @Override
   public final void onItemSelected(int position) {
      LocationService.getInstance().setSelectedIndex(position);
      this.locationSpinner.setSelection(position);
      this.countrySpinner.setSelection(position);
   }
}
