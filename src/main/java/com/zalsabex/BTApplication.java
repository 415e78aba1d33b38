/*
 * Sets up the application object in each process the app runs in. It fixes global configuration
 * flags, finds the current process name by matching its pid against the running processes, and
 * branches on that name. The remote and gpns processes skip the main setup, and only the remote
 * one refreshes its locale. Any other process initialises the session store and, when it is ready,
 * registers network listeners, session constructors and string-to-activity routes, then starts
 * chat and analytics. The AppContext made in onCreate is kept for onConfigurationChanged, while
 * the termination and low-memory callbacks go to static AppContext hooks.
 */
package com.zalsabex;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import java.util.List;

import com.appsflyer.AppsFlyerLib;
import com.banalytics.Analytics;
import com.zalsabex.core.session.SessionManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.zalsabex.registry.HandlerRegistry;
import com.zalsabex.logout.LogoutReceiver;
import com.zalsabex.connerror.ConnectionErrorRegistry;
import com.zalsabex.module.contactsync.ContactSyncListener;
import com.zalsabex.discussion.handler.DiscussionDispatcher;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.DiscussionSession;
import com.zalsabex.club.data.BTClubChatSession;
import com.zalsabex.location.ClubCommandDispatcher;
import com.zalsabex.module.location.adapter.BuzzAdapterListener;
import com.zalsabex.module.location.buzz.BuzzListener;
import com.zalsabex.module.session.SessionListener;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.mselection.BTAdminMSelectionActivity;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;
import com.zalsabex.ui.view.buddy.mselection.BTClubBuddyMSelectionActivity;
import com.zalsabex.ui.view.buzz.circle.BTBuzzCircleInfoActivity;
import com.zalsabex.ui.view.buzz.circle.BTBuzzPostCircleActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzTagInfoActivity;
import com.zalsabex.ui.view.buzz.post.BTDoodleActivity;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceActivity;
import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.zalsabex.ui.view.chat.selection.BTClubShare2BuzzActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;
import com.zalsabex.ui.view.notification.NotificationFactory;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.ReceiveListener;
import com.renvemex.network.dispatch.SubCommand;
import com.veltenex.event.ActionHandler;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.session.MessageBus;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.ui.gallery.BBGalleryActivity;
import com.veltenex.ui.gallery.filter.BBGalleryImageFilterActivity;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.gpns.f.GpnsConfig;
import com.ixtefen.android.widget.FontLoader;

public class BTApplication extends Application
{
    /**
     * It is made in onCreate before the process check, so it is set in every process, including
     * those that skip the main setup; onConfigurationChanged relies on that.
     */
    private AppContext lifecycle;
    /**
     * Android names a process declared with a colon suffix as the package name plus that suffix,
     * so these strings match the names found by the pid lookup in onCreate.
     */
    private final String remoteProcessName = "com.zalsabex:remote";
    private final String gpnsProcessName = "com.zalsabex:gpns";

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The static flags are written before anything else, so later checks in onCreate, such as
        // the mmEnvironment test, see these values.
        AppConfig.mmEnvironment = false;
        AppConfig.packageName = "com.zalsabex";
        AppConfig.loggingEnabled = false;
        // Logger is set up with the application before the flag blocks below change
        // Logger.enabled.
        Logger.init(this);

        if ("googleplay".equals("beta")) {
            AppSignatureChecker.debugBuild = false;
            AppSignatureChecker.signatureCheckEnabled = true;
            AppSignatureChecker.devMode = false;
            Logger.enabled = false;
            GpnsConfig.enabled = false;
        }
        else if ("googleplay".equals("qa")){
            AppSignatureChecker.strictMode = true;
            AppSignatureChecker.debugBuild = true;
            AppSignatureChecker.signatureCheckEnabled = false;
            AppSignatureChecker.devMode = false;
            Logger.enabled = false;
            GpnsConfig.enabled = false;
        }
        else {
            AppSignatureChecker.debugBuild = false;
            AppSignatureChecker.signatureCheckEnabled = true;
            AppSignatureChecker.devMode = false;
            Logger.enabled = true;
            GpnsConfig.enabled = true;
        }

        // This must exist before the process branch, because the remote process calls
        // refreshLocale on it and the main setup calls initApp.
        this.lifecycle = new AppContext(this);

        // find the name of the process this application instance runs in
        String temp = "";
        // Each running process whose pid equals ours overwrites temp, so the last match wins; if
        // nothing matches, temp keeps its starting value and the main-process setup runs.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> listOfProcesses = manager.getRunningAppProcesses();
        for (RunningAppProcessInfo processInfo : listOfProcesses)
        {
            temp = processInfo.pid == pid ? processInfo.processName : temp;
        }
        // The branch below reads the process name from AppConfig.authToken rather than from temp.
        AppConfig.authToken = temp;

        // Any process other than remote or gpns, including the default one named after the
        // package, takes the else branch.
        if ((remoteProcessName).equals(AppConfig.authToken) || (gpnsProcessName).equals(AppConfig.authToken) || (remoteProcessName).equals(AppConfig.authToken))
        {
        	if ((remoteProcessName).equals(AppConfig.authToken))
        	{
        		lifecycle.refreshLocale();
        	}
        }
        else
        {
        	if (AppConfig.mmEnvironment)
        	{
        		Logger.log("start up ttf");
                FontLoader.load(getApplicationContext());
        	}
            // SessionManager must be initialised before isReady is asked; if it is not ready,
            // nothing below is registered and the app only shows a long toast.
            SessionManager.init(getApplicationContext());
            if (SessionManager.isReady())
            {
	            // initApp runs before the login and main activity classes are set and before any
	            // listener or route is registered.
	            lifecycle.initApp();
	
	            // plugin point
	            AppContext.setLoginActivityClass(BTHomeMenuActivity.class);
	            AppContext.setMainActivityClass(BTSplashActivity.class);
	            
	            HandlerRegistry.registerHandlers();

	            // plugin point:register listeners
	            NetworkDispatcher.getInstance().register((SubCommand) (new DiscussionDispatcher()));
	            // Constructor references, not instances, are stored under the keys discussion and
	            // club, so each key maps to a way of making a fresh object rather than to one
	            // shared object.
	            AvatarUrls.getInstance().registerHandler("discussion", DiscussionSession::new);
	            AvatarUrls.getInstance().registerHandler("club", BTClubChatSession::new);
	            NetworkDispatcher.getInstance().register((SubCommand) (new ContactSyncListener()));
	            NetworkDispatcher.getInstance().register((SubCommand) (SessionListener.getInstance()));
	            NetworkDispatcher.getInstance().register((SubCommand) (ConnectionErrorRegistry.getInstance()));
	            NetworkDispatcher.getInstance().register((SubCommand) (BuzzListener.getInstance()));
	            NetworkDispatcher.getInstance().register((SubCommand) (new ClubCommandDispatcher()));
	
	            // One BuzzAdapterListener object is registered under both interfaces, so the same
	            // instance handles either kind of dispatch.
	            BuzzAdapterListener buzzListener = new BuzzAdapterListener();
	            NetworkDispatcher.getInstance().register((SubCommand) (buzzListener));
	            NetworkDispatcher.getInstance().register((ReceiveListener) (buzzListener));
	
	            // circle
	            ActivityRouter.getInstance().register("BTBuzzPostCircleActivity", BTBuzzPostCircleActivity.class);
	            ActivityRouter.getInstance().register("BTBuzzCircleInfoActivity", BTBuzzCircleInfoActivity.class);
	            // plugin point for gallery
	            ActivityRouter.getInstance().register("BBGalleryActivity", BBGalleryActivity.class);
	            ActivityRouter.getInstance().register("BBGalleryImageFilterActivity", BBGalleryImageFilterActivity.class);
	
	            // plugin point
	            ActivityRouter.getInstance().register("CHAT", BTChatActivity.class);
	            ActivityRouter.getInstance().register("BTCallingVoiceActivity", BTCallingVoiceActivity.class);
	
	            ActivityRouter.getInstance().register("BTUserInfoActivity", BTUserInfoActivity.class);
	
	            ActivityRouter.getInstance().register("BBImageGalleryActivity", BBImageGalleryActivity.class);
	
	            ActivityRouter.getInstance().register("BTBuddyMSelectionActivity", BTBuddyMSelectionActivity.class);
	            ActivityRouter.getInstance().register("BUDDY_ADMIN_SELECTION_ACTIVITY", BTAdminMSelectionActivity.class);
	            ActivityRouter.getInstance().register("BUDDY_CLUB_BUDDY_SELECTION_ACTIVITY", BTClubBuddyMSelectionActivity.class);
	            ActivityRouter.getInstance().register("BTClubChatActivity", BTChatActivity.class);
	
	            // plugin point
	            ActivityRouter router = ActivityRouter.getInstance();
	            // The listener is the shared static LogoutReceiver.instance, held here as an
	            // ActionHandler.
	            ActionHandler logoutListener = LogoutReceiver.instance;
	            // The router makes the "logout" event on first use; LogoutManager fires it
	            // on each logout.
	            router.getEvent("logout").addListener(logoutListener);
	
	            // plugin point for background selection
	            ActivityRouter.getInstance().register("BACKGROUND_SELECTION_ACTIVITY", BBBackgroundSelectActivity.class);
	
	            // plugin point
	            ActivityRouter.getInstance().register("BUZZ_TAG_INFO_ACTIVITY", BTBuzzTagInfoActivity.class);
	
	            // plugin point
	            ActivityRouter.getInstance().register("BT_DOODLE_ACTIVITY", BTDoodleActivity.class);
	
	            // plugin point
	            ActivityRouter.getInstance().register("BT_WEB_VIEW_ACTIVITY", BTWebViewActivity.class);
	            
	            // plugin point
	            ActivityRouter.getInstance().register("BT_SHARE_CLUB_2_BUZZ", BTClubShare2BuzzActivity.class);

	            // plugin point
	            ActivityRouter.getInstance().register("BT_WEB_VIEW_ACTIVITY", BTWebViewActivity.class);
	            
	            // plugin point
	            ActivityRouter.getInstance().register("BT_HOME_ACTIVITY", BTHomeMenuActivity.class);
	            
	            // plugin point
	            ActivityRouter.getInstance().register("BT_CHAT_SELECTION_ACTIVITY", BTChatSelectionActivity.class);
	            
	            // plugin point
	            ActivityRouter.getInstance().register("BT_BUZZ_POST_ACTIVITY", BTBuzzPostActivity.class);
	            
	            // The notification factory is registered on the message bus after the session is
	            // created and before it is started and stopped.
	            ChatSessionManager.getInstance().onCreateSession();
	            MessageBus.getInstance().register(new NotificationFactory());
	            ChatSessionManager.getInstance().startSession();
	            ChatSessionManager.getInstance().stopSession();
	            
	            // Analytics starts only in the main process and only once the session store is
	            // ready, after every listener and route is in place.
	            Analytics.init(this);
                AppsFlyerLib.b("YOUR_APPSFLYER_DEV_KEY");
            }
            else
            {
                // In this case the application keeps running with no network listeners, session
                // constructors or activity routes registered.
                Toast.makeText(this, ResourceUtils.getString(R.string.app_crash_internal_storage), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * This runs in every process and uses the AppContext made in onCreate to call refreshLocale
     * after a configuration change.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        lifecycle.refreshLocale();
    }

    /**
     * The AppContext hook runs before the framework's own handling, and onLowMemory keeps the same
     * order.
     */
    @Override
    public void onTerminate()
    {
        AppContext.onAppTerminated();
        super.onTerminate();
    }

    @Override
    public void onLowMemory()
    {
        AppContext.onAppLowMemory();
        super.onLowMemory();
    }
}
