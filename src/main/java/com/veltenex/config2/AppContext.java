/*
 * Holds the process-wide Application and runs app startup, locale changes, low-memory and
 * termination handling, and restarts. The constructor stores the Application in a static field
 * that every other method reads, so it must run before them. initApp runs startup tasks, applies
 * the locale, copies display metrics and the year into AppConfig, then initializes the address
 * formatter. refreshLocale updates the resources and then posts a LocaleRefreshTask to the main
 * loop. onAppTerminated clears the Application, and restartApp can schedule a relaunch before
 * exiting.
 */
package com.veltenex.config2;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.veltenex.loop.MainLoop;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.service.ServiceManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.AppCleaner;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.LowMemoryNotifier;
import com.veltenex.startup.DebugTasks;
import com.veltenex.startup.StartupTasks;
import com.veltenex.util.Logger;

import java.util.Calendar;
import java.util.Locale;

public final class AppContext {
    /**
     * Shared by all static methods; null before the constructor runs and again after
     * onAppTerminated.
     */
    private static Application application = null;
    private static Class<?> mainActivityClass;
    private static Class<?> loginActivityClass;

    /**
     * Each new instance overwrites the static Application, so the last one constructed wins.
     */
    public AppContext(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public final void initApp() {
        StartupTasks.run();

        // Debug tasks run only when AppSignatureChecker.debugBuild is set, and always after the
        // regular startup tasks.
        if (AppSignatureChecker.debugBuild) {
            DebugTasks.run();
        }

        refreshLocale();

        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        AppConfig.screenWidth = displayMetrics.widthPixels;
        AppConfig.screenHeight = displayMetrics.heightPixels;
        // For example, a 1080-pixel-wide screen gives an AT_MOST spec of 1080, which a view may
        // use as an upper bound but need not fill.
        AppConfig.screenWidthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST);
        AppConfig.screenHeightSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST);
        AppConfig.screenDensity = displayMetrics.densityDpi;
        // Read once at init, so the year stays fixed for the rest of the process.
        AppConfig.currentYear = Calendar.getInstance().get(Calendar.YEAR);

        AddressFormatter.getInstance().initialize();
    }

    public final void refreshLocale() {
        Locale locale = LocaleHelper.getCurrentLocale();
        Resources resources = application.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The locale is written into the shared Configuration object, and updateConfiguration
        // applies it to the resources.
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        // Posted only after the resources are updated, so the chat refresh event sees the new
        // locale.
        MainLoop.getInstance().post(new LocaleRefreshTask(this));
    }

    /**
     * Services shut down first, then cached state is released and cleared, and the Application is
     * dropped last; getApplication returns null afterwards.
     */
    public static void onAppTerminated() {
        ServiceManager.getInstance().shutdown();

        Logger.info("application onTerminated....");
        AppCleaner.releaseAll();
        AppCleaner.clearAll();
        application = null;
    }

    public static void onAppLowMemory() {
        Logger.d("onLowMemory!");
        LowMemoryNotifier.getInstance().notifyLowMemory();
    }

    public static Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public static void setMainActivityClass(Class<?> mainActivityClass) {
        AppContext.mainActivityClass = mainActivityClass;
    }

    public static Class<?> getLoginActivityClass() {
        return loginActivityClass;
    }

    public static void setLoginActivityClass(Class<?> loginActivityClass) {
        AppContext.loginActivityClass = loginActivityClass;
    }

    /**
     * A relaunch is scheduled only when crashed is true or isSdkAtLeast11 returns false. For
     * example, crashed=false on a newer SDK exits without a relaunch. Needs the Application and
     * mainActivityClass to be set.
     */
    public static void restartApp(boolean crashed) {
        if (crashed || PlayServicesUtil.isSdkAtLeast11() == false) {
            Intent intent = new Intent();
            intent.setClass(application, mainActivityClass);
            intent.putExtra("app_crash", crashed);
            PendingIntent pi = PendingIntent.getActivity(application, 0, intent, 0);
            AlarmManager alarm = (AlarmManager) application.getSystemService(android.content.Context.ALARM_SERVICE);
            // Fires one second after now, which is after the System.exit below has ended the
            // process.
            alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, pi);
        }

        System.exit(2);
    }
}
