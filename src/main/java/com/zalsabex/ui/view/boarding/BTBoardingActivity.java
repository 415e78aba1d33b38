/*
 * Welcome screen that offers sign-up and login, and can act as a proxy that hands the registration
 * result back to its caller. _onUIBuild reads proxy mode and request code, swaps button roles for
 * returning users, wires a logo gesture and, in one environment, a language switch, then starts
 * location tracking and a background locale task. startRegistration launches registration with or
 * without a result depending on proxyAuth, and onActivityResult passes that result back. Signature
 * checks gate a background file scan in onCreate and the pirate prompt in canContinue.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.banalytics.Analytics;
import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.settings.about.GestureTouchListener;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.MyInfoStore;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.io.File;
import android.content.Context;

public class BTBoardingActivity extends BBBaseActionActivity {

	public BTBoardingActivity() {
		// Runs at construction, before onCreate; the event is sent unless the
		// bee_analytics_enabled flag is stored as false.
		if (AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
		  Analytics.trackEvent(AppContext.getApplication(), "installation_event_for_pre_installed_devices", false);
		}
	}

	@Override
	protected boolean _isValidRequest() {
		return true;
	}

	private final int stepLimit = 6;
	/**
	 * Derived from stepLimit, so it is 4 while stepLimit stays 6.
	 */
	private final int stepCount = stepLimit - 2;
	int requestCode;
	boolean timeoutPending = false;
	ViewGroup rootView;
	boolean anyUserLoggedInBefore;
	boolean proxyAuth = false;
	boolean apkCheckEnabled = true;
	/**
	 * Posted again by canContinue whenever a timeout is still pending.
	 */
	CancelableRunnable timeoutTask = new BoardingStartTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (AppSignatureChecker.verifySignature()) {
			// The file scan runs off the UI thread and its outcome is handled by
			// BoardingOpCallback on the UI thread.
			Task.callInBackground(new FileScanTask(this)).continueWith(new BoardingOpCallback(this), Task.UI_THREAD_EXECUTOR);
		}

	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		rootView = (ViewGroup) inflater.inflate(R.layout.bt_boarding_view, null);
		setContentView(rootView);

		proxyAuth = getIntent().getBooleanExtra("proxy_auth", false);
		// 52213 is used when the caller passed no request code.
		requestCode = getIntent().getIntExtra("request_code", 52213);
		// Saved state overrides the intent only when both keys are present, so a recreated screen
		// keeps its proxy mode and code.
		if (savedInstanceState != null && savedInstanceState.containsKey("proxy_auth") && savedInstanceState.containsKey("request_code")) {
			proxyAuth = savedInstanceState.getBoolean("proxy_auth");
			requestCode = savedInstanceState.getInt("request_code");
		}

		// registering the listeners to buttons
		Button startBtn = (Button) findViewById(R.id.startBtn);
		TextView loginTextView = (TextView) findViewById(R.id.login_button);

		// setting up the listeners of the text
		SignUpClickListener signupClickListener = new SignUpClickListener(this);
		LoginClickListener loginClickListener = new LoginClickListener(this);
		anyUserLoggedInBefore = AppUpdateManager.getInstance()._getBoolean(
		  "any_user_logged_in_before", false);
		// Returning users get login on the main button and an underlined sign-up link; first-time
		// users get the reverse.
		if (anyUserLoggedInBefore) {
		  startBtn.setText(ResourceUtils.getString(R.string.bt_login));
		  SpannableString txt = new SpannableString(ResourceUtils.getString(R.string.bt_sign_up));
		  txt.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
		  loginTextView.setText(txt);
		  startBtn.setOnClickListener(loginClickListener);
		  loginTextView.setOnClickListener(signupClickListener);
		} else {
		  startBtn.setText(ResourceUtils.getString(R.string.bt_sign_up));
		  SpannableString txt = new SpannableString(ResourceUtils.getString(R.string.bt_login));
		  txt.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
		  loginTextView.setText(txt);
		  startBtn.setOnClickListener(signupClickListener);
		  loginTextView.setOnClickListener(loginClickListener);
		}

		View zalsaBexLogo = findViewById(R.id.zalsabex_logo);
		GestureTouchListener settingListener = new GestureTouchListener(zalsaBexLogo);
		// The logo listener is given thresholds 4 and 6 and reports to QRCodeSettingListener.
		settingListener.setTapThresholds(4, 6);
		settingListener.addListener(new QRCodeSettingListener(this));

		zalsaBexLogo.setOnTouchListener(settingListener);

		if (AppConfig.mmEnvironment) {
		  ImageView switchFont = (ImageView) findViewById(R.id.switch_font_button);
		  switchFont.setVisibility(View.VISIBLE);
		  switchFont.setOnClickListener(new SettingsClickListener(this));

		  // Only the my and en locales show the switch, each offering the other language; any
		  // other locale leaves it hidden.
		  if (LocaleHelper.getCurrentLocale().getLanguage().equals("my")) {
		    TextView switchToEnglish = (TextView) findViewById(R.id.switch_to_english);
		    switchToEnglish.setText(R.string.label_english);
		    switchToEnglish.setVisibility(View.VISIBLE);
		    switchToEnglish.setOnClickListener(new EnglishLanguageClickListener(this));
		  } else if (LocaleHelper.getCurrentLocale().getLanguage().equals("en")) {
		    TextView switchToEnglish = (TextView) findViewById(R.id.switch_to_english);
		    switchToEnglish.setText(R.string.label_myamar);
		    switchToEnglish.setVisibility(View.VISIBLE);
		    switchToEnglish.setOnClickListener(new BoardingBurmeseClick(this));
		  }
		}

		// Location is set inactive but tracking, and its updates go to BoardingLocationListener.
		LocationService.getInstance().setActive(false);
		LocationService.getInstance().setTracking(true);
		LocationService.getInstance().addListener(new BoardingLocationListener(this));

		BackgroundExecutor.getInstance().execute(new BoardingLocaleTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only in proxy mode is the registration result copied to this activity's caller before
		// closing; otherwise it is dropped.
		if (proxyAuth) {
			// forward result
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	// opens the registration screen, for a result when started as proxy auth
	final void startRegistration(boolean isLogin) {
		if (proxyAuth) {
			if (isLogin) {
				BTRegistrationActivity.startLoginForResult(this, requestCode, true);
			} else {
				BTRegistrationActivity.startSignUpForResult(this, requestCode, true);
			}
		} else if (isLogin) {
			BTRegistrationActivity.startLogin(this);
		} else {
			BTRegistrationActivity.startSignUp(this);
		}
	}

	// true when boarding may go on; otherwise shows the pirate prompt or waits for the pending timeout
	final boolean canContinue() {
		boolean canContinue = false;
		if (!timeoutPending) {
			if (AppSignatureChecker.verifySignature()) {
				showPiratePrompt();
			} else {
				canContinue = true;
			}
		} else {
			// With a timeout pending, an empty op display is shown, the timeout task is posted
			// again for 5000 ms, and false is returned.
			_displayOp("", false);
			MainLoop.getInstance().post(timeoutTask, 5000);
		}
		return canContinue;
	}

	/**
	 * Turning this off makes deletePiratedApks do nothing.
	 */
	final void setApkCheckEnabled(boolean enabled) {
		apkCheckEnabled = enabled;
	}

	/**
	 * Builds the screen again in the language just chosen.
	 */
	final void applyLocale(Bundle savedInstanceState) {
		// The bundle is not used; recreate rebuilds the activity so resources load in the new
		// locale.
		recreate();
	}

	static void clearDeviceId() {
		Logger.log("SharedPreference - Clear Device ID");
		// commit writes synchronously, so the id is gone before MyInfoStore reloads and drops its
		// cached copy.
		SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).edit();
		editor.remove("deviceid");
		editor.commit();
		MyInfoStore.reload((Bundle) null);
	}

	/**
	 * Walks the tree depth first; entries this process cannot write, directories included, are
	 * skipped whole. A file is deleted only when its name ends in apk, the archive parses, and its
	 * package name contains zalsabex.
	 */
	final void deletePiratedApks(File path) {
		if (apkCheckEnabled) {
			File[] files = path.listFiles();
			PackageManager pm = getPackageManager();
			for (File file : files) {
				if (file.canWrite()) {
					if (file.isDirectory()) {
						deletePiratedApks(file);
					} else {
						if (file.getName().endsWith("apk")) {
							PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(),
							  16384);
							if (packageInfo != null) {
								String packageName = packageInfo.packageName;
								if (packageName.contains("zalsabex")) {
									file.delete();
								}
							}
						}
					}
				}
			}
		}
	}

	final void showPiratePrompt() {
		// rootView is set in _onUIBuild, so this must run after the UI is built; the popup's
		// callback goes to BoardingUninstallPrompt.
		ConfirmDialogPopup popup = new ConfirmDialogPopup(getBaseContext(),
		  ResourceUtils.getString(R.string.bt_pirate_prompt), R.string.bt_ok);
		popup.setCallback(new BoardingUninstallPrompt(this));
		popup.showAtCenter(rootView);
	}
}
