/*
 * Tears down the logged-in session. performLogout always clears the passcode, stored user info and
 * the counter and fires the "logout" event; only while the file cache is initialized does it also
 * release caches, settings, the network client and the user database, calling registered
 * LogoutListener objects in between. Listeners are held weakly, so registering one does not keep
 * it alive. stopServices separately stops all services and restarts the app.
 */
package com.veltenex.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.service.ServiceManager;
import com.veltenex.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LogoutManager {

	/**
	 * volatile so the double-checked locking in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private volatile static LogoutManager instance;
	
	public static LogoutManager getInstance(){
		if(instance==null){
			synchronized (LogoutManager.class) {
				if(instance==null)
					instance = new LogoutManager();
			}
		}
		return instance;
	}
	
	/**
	 * Guarded by synchronizing on the list itself; a listener the garbage collector has reclaimed
	 * is skipped at logout.
	 */
	private final List<WeakReference<LogoutListener>> listeners = new ArrayList<WeakReference<LogoutListener>>();
	/**
	 * Add a logout listener to know if it is logging out.
	 */
	public final void addListener(LogoutListener listener) {
		synchronized (this.listeners) {
			this.listeners.add(new WeakReference<LogoutListener>(listener));
		}
	}
	
	private LogoutManager() {
	}

	public final void performLogout() {
		PasscodeManager.getInstance().clear();
		
		Context context = AppContext.getApplication();
		SharedPreferences time = context.getSharedPreferences("myinfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = time.edit();
		editor.remove("value");
		editor.commit();
		MyInfoManager.getInstance().reset();
		AppConfig.counter = 0;
		ActivityRouter.getInstance().getEvent("logout").fire(null);
		// setInitialized(false) below makes a repeated performLogout skip this whole block.
		if(FileCacheManager.getInstance().isInitialized()) {
			FileCacheManager.getInstance().release();
			AvatarManager.getInstance();
			AvatarManager.clearCache();
			BuddyCache.getInstance();
			BuddyCache.clearBlacklistTime();
			
			BBSettingsConfigManager.getInstance().logout();
			FileCacheManager.getInstance().setInitialized(false);
			
			ReconnectPolicy.getInstance().disableReconnect();
			TcpClientManager.getInstance().releaseClient();
			// The listeners are called on a copy, outside the list lock: a listener's logout may wait
			// for a lock held by a thread that is adding a listener.
			List<WeakReference<LogoutListener>> current;
			synchronized (LogoutManager.this.listeners) {
				current = new ArrayList<WeakReference<LogoutListener>>(LogoutManager.this.listeners);
			}
			// A listener that throws is logged and the remaining listeners still run.
			for (WeakReference<LogoutListener> aListener : current) {
				if (aListener == null)
					continue;
				try {
					LogoutListener listener = aListener.get();
					if (listener != null)
						listener.logout();
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
			// Released after the listeners, so they run before the user database is released.
			UserDatabaseManager.getInstance().release();
			ChatHeadNotifier.stopChatHead();
		}
	}
	public static void stopServices() {
		ServiceManager.getInstance().stopAll();
		AppContext.restartApp(false);
	}
}
