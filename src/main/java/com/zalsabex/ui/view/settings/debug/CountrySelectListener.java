package com.zalsabex.ui.view.settings.debug;

import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

/**
 * Built with the country spinner as its "locationSpinner". Both spinners get the same position, so
 * the swap has no effect.
 */
final class CountrySelectListener implements SpinnerItemSelectedListener {
   final BTSettingDebugView view;
   final BBSpinnerControl locationSpinner;
   final BBSpinnerControl countrySpinner;

   CountrySelectListener(BTSettingDebugView view, BBSpinnerControl locationSpinner, BBSpinnerControl countrySpinner) {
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
