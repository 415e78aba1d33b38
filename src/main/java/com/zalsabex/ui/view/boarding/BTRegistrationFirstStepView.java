package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zalsabex.R;
import com.zalsabex.features.LoginLimitManager;
import com.zalsabex.verification.VerificationManager;
import com.veltenex.model.CountryInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.util.ResourceUtils;

import java.util.List;

/**
 * Step one of sign-up and log-in: the country (PhoneCountryUtil's list, the locale's country
 * first chosen) and the phone number. A valid number goes to VerificationManager, which asks the
 * server for its code, and the code step follows.
 */
public class BTRegistrationFirstStepView extends BBRegistrationBaseView implements View.OnClickListener, SpinnerItemSelectedListener {
   private List<CountryInfo> countries;
   private CountryInfo country;
   private BBSpinnerControl countrySpinner;

   public BTRegistrationFirstStepView(Context context) {
      super(context);
   }

   @Override
   protected int _getContentViewId() {
      return R.layout.bt_register_step_1;
   }

   @Override
   public void onViewInit() {
      super.onViewInit();
      this.m_actionBar.setTitle(ResourceUtils.getString(R.string.label_account_phone));
      this.countries = PhoneCountryUtil.getInstance().getCountries(LocaleHelper.getCurrentLocale());
      this.countrySpinner = (BBSpinnerControl)this.findViewById(R.id.country_spinner);
      String region = PhoneCountryUtil.getCountryFromLocale(LocaleHelper.loadLocale()).getRegion();
      for (CountryInfo info : this.countries) {
         this.countrySpinner.addItem(info.getName() + " (+" + info.getCountryCode() + ")");
         if (this.country == null || info.getRegion().equals(region)) {
            this.country = info;
         }
      }
      this.countrySpinner.setSelection(this.countries.indexOf(this.country));
      this.countrySpinner.setOnItemSelectedListener(this);
      this.findViewById(R.id.continueBtn).setOnClickListener(this);
   }

   @Override
   public void onItemSelected(int index) {
      this.country = this.countries.get(index);
      this.countrySpinner.setSelection(index);
   }

   /**
    * The number, read in the chosen country (a national prefix is dropped), must be a valid number
    * there; it is handed on with its country code and without "+".
    */
   @Override
   public void onClick(View v) {
      String entered = ((EditText)this.findViewById(R.id.phone_number)).getText().toString();
      PhoneNumberUtil util = PhoneNumberUtil.getInstance();
      Phonenumber.PhoneNumber number = null;
      try {
         number = util.parse(entered, this.country.getRegion());
      } catch (NumberParseException e) {
         // refused below
      }
      if (number == null || !util.isValidNumberForRegion(number, this.country.getRegion())) {
         ToastManager.showToast(ResourceUtils.getString(R.string.label_link_phone_hint));
         return;
      }
      // The first SMS counts toward the day's limit and starts the resend countdown, as a resend
      // does.
      if (!LoginLimitManager.getInstance().canRequest()) {
         ToastManager.showToast(ResourceUtils.getString(R.string.alert_login_limits_exeeded));
         return;
      }
      LoginLimitManager.getInstance().recordRequest();
      LoginLimitManager.getInstance().startCooldown();
      VerificationManager.requestCode(util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1));
      ((BTRegistrationActivity)this.getActivity()).showStep(new BTRegistrationSecondStepView(this.getContext()));
   }
}
