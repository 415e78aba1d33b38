/*
 * Wraps the Facebook SDK's process-wide active Session behind a lazily created singleton, and also
 * caches the current GraphUser. Its methods open the session, ask for permissions and send Graph
 * requests, each of which first checks for an open session. Work that must wait for an open
 * session or for new permissions is put on PendingTaskQueue. That queue is flushed when
 * SessionStatusCallback, the single status callback owned by the instance, sees the session open.
 * Request results go to separate callback classes, and clearSession resets both the SDK session
 * and the cached user.
 */
package com.zalsabex.facebook;

import com.zalsabex.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.d.facebook.PendingTaskQueue;
import com.zalsabex.facebook.facebook.SessionUtils;
import com.zalsabex.d.friends.FriendListCallback;
import com.zalsabex.d.friends.FriendListTask;
import com.zalsabex.d.friends.UserTask;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.facebook.AppEventsLogger;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class FacebookSession {
	private static FacebookSession instance;
	private GraphUser user;

	/**
	 * A single callback object, passed to every open call and permission request made through this
	 * instance. When it sees an open session it removes itself from that session and flushes the
	 * pending queue.
	 */
	private Session.StatusCallback statusCallback= new SessionStatusCallback(this);
	
	/**
	 * Creates the instance on the first call. The null check is repeated inside the lock so that
	 * two threads passing the first check together still build only one object.
	 */
	public static FacebookSession getInstance() {
		if(instance == null) {
			synchronized (FacebookSession.class) {
				if(instance == null)
					instance = new FacebookSession();
			}
		}
		return instance;
	}
	
	private FacebookSession(){
		
	}
	
	// whether the Facebook SDK has an active session
	public static boolean hasActiveSession() {
		// Only checks that a Session object exists. A session that is closed or not yet opened
		// still counts as active.
		if(Session.getActiveSession() == null) {
			return false;
		} else {
			return true;
		}
	}
	
	/*
	 *  returns true if the session is already open; otherwise starts opening it and returns false
	 */
	
	public final boolean openSession(final Activity activity, boolean showAccount) {
		// A state of OPENED from SessionUtils is accepted at once. Otherwise the method makes sure
		// an active Session exists and then checks it directly.
		if (SessionUtils.getSessionState() != null && SessionUtils.getSessionState().equals(SessionState.OPENED)) {
			Logger.d("the active session is opened");
			return true;
		} else {
			if(Session.getActiveSession() == null)
				Session.setActiveSession(SessionUtils.openSession());
			// A Session that is already open counts even when SessionUtils did not report OPENED.
			// Otherwise the open is started with the shared callback, and its result arrives
			// later.
			if(!Session.getActiveSession().isOpened()) {
				Session.openActiveSession(activity, true, statusCallback);
				return false;
			} else {
				return true;
			}
		}
	}
	
	/*
	 * 	queues the task and opens the session; the queued tasks run once the session is open
	 */
	public final void openSessionAndRun(final Activity activity, boolean showAccount, Runnable runnable) {
		// With no network the runnable is only answered with a toast; it is never queued, so it
		// never runs.
		if(!NetworkUtils.isNetworkConnected()) {
			ToastManager.showToastResource(R.string.hud_error_network);
		} else if (SessionUtils.getSessionState() != null && SessionUtils.getSessionState().equals(SessionState.OPENING)) {
			Logger.d("the active session is opening");
			// A session that is still opening gets no second open request. The open already under
			// way flushes the queue, which will include this runnable.
			PendingTaskQueue.addTask(runnable);
		} else {
			PendingTaskQueue.addTask(runnable);
			if(Session.getActiveSession() == null)
				Session.setActiveSession(SessionUtils.openSession());
			else
			{
				// An existing session that is both open and valid lets the queue, including the
				// runnable just added, run right away without any open request.
				if(Session.getActiveSession().isOpened() && SessionUtils.isSessionValid((false)))
				{
					PendingTaskQueue.flush();
					return;
				}
			}
			{
				// Reached both for a freshly created active session and for an existing one that
				// is not open or not valid. In either case the queued runnable waits for the
				// status callback.
				Session.openActiveSession(activity, true, statusCallback);	
			}
		}
	}

	/**
	 * Returns a new wrapper on every call, so two results are never the same object. Returns null
	 * while no user is cached.
	 */
	public final FacebookUser getUser() {
		if (user != null) {
			return new FacebookUser(user);
		}
		return null;
	}

	public final boolean hasUser() {
		return user != null;
	}
	
	/**
	 * A null wrapper, or one without a GraphUser, clears the cached user instead of keeping the
	 * old one.
	 */
	public final void setUser(FacebookUser fuser) {
		if(fuser != null && fuser.getGraphUser() != null)
			this.user = fuser.getGraphUser();
		else
			this.user = null;
	}
	
	/**
	 * Does nothing when there is no open session. In that case the callback is neither run nor
	 * told of a failure.
	 */
	public static void fetchCurrentUser(final UserTask callback) {
		 Session session = Session.getActiveSession();
		 if (session != null && session.isOpened()) {
			 Request request = Request.newMeRequest(Session.getActiveSession(), new MeRequestCallback(callback));
			 request.executeAsync();
		 }
	}
	
	// runs the task right away if all permissions are granted, else requests the missing ones first
	public final void requestPermissions(Activity activity, Runnable r, List<String> permissions, boolean write)  {
		Session session = Session.getActiveSession();

		// Without an open session nothing happens: r is neither run nor queued.
		if (session != null && session.isOpened()) {
			if (session.getPermissions().containsAll(permissions)) {
				if (r != null) {
					r.run();
				}
			} else {
				// r is queued before the dialog starts, so the status callback's flush runs it
				// once the session reports open after the grant. The write flag picks a publish
				// request over a read request.
				PendingTaskQueue.addTask(r);
				Session.NewPermissionsRequest nPermission = new Session.NewPermissionsRequest(activity, permissions);
				nPermission.setCallback(statusCallback);
				if (!write) {
					Session.getActiveSession().requestNewReadPermissions(nPermission);
				} else {
					Session.getActiveSession().requestNewPublishPermissions(nPermission);
				}
			}
		}
	}

	/**
	 * Creates and sets an active session through SessionUtils when none exists, so this check has
	 * that side effect. A null permission list counts as lacking the permissions.
	 */
	public static boolean hasPermissions(List<String> permissions) {
		if(Session.getActiveSession() == null)
		{
			Session.setActiveSession(SessionUtils.openSession());
		}
		
		List<String> permissionsAll = Session.getActiveSession().getPermissions();
		if(permissionsAll != null && permissionsAll.containsAll(permissions))
		{
			return true;
		}
		
		return false;
	}
	
	public static void fetchProfilePicture(final Request.Callback callback) {
		Session session = Session.getActiveSession();
		// Without an open session the request is never sent and the callback is never called.
		if(session != null && session.isOpened()) {
			Bundle params = new Bundle();
		    params.putBoolean("redirect", false);
		    params.putString("type", "large");
		    new Request(
		        session, 
		        "/me/picture", 
		        params, 
		        HttpMethod.GET, 
		        callback
		    ).executeAsync();		    
		}
	}
	
	/**
	 * Sends the query through the v2.0 /fql endpoint. PhotoRequestCallback then moves the parsing
	 * to a background task. Without an open session, the state is reset through runWithoutSession
	 * instead, and parent is not run.
	 */
	public final void fetchProfilePhotos(final Runnable parent) {
		Session session = Session.getActiveSession();
		if(session != null && session.isOpened()) {
			Bundle params = new Bundle();			
			params.putString("q", "select src_big from photo where aid in(select aid from album where owner=me() and type='profile')");
		    new Request(
		        session, 
		        "/fql", 
		        params, 
		        HttpMethod.GET, 
		        new PhotoRequestCallback(this, parent), "v2.0"
		    ).executeAsync();		    
		} else {
			runWithoutSession();
		}
	}

    public static boolean ensureActiveSession(boolean showAccount) {
        return SessionUtils.isSessionValid(showAccount);
    }

	/**
	 * Returns null when there is no active Session. Otherwise it returns whatever token the
	 * session currently holds.
	 */
	public static String getAccessToken() {
		Session session = Session.getActiveSession();
		if(session == null) {
			return null;
		} else {
			return session.getAccessToken();
		}
	}
	
	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Activity results are passed to the Session only when isSessionValid(true) holds.
		// Otherwise they are dropped here, and a pending open or permission request would not
		// receive its result.
		if (SessionUtils.isSessionValid((true))) {
			Session.getActiveSession().onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	/**
	 * Needs an existing active session, since it is dereferenced at once. When the permission is
	 * missing, the friends request is left to the callback that runs once it is granted.
	 */
	public static void fetchFriends(FriendListTask friendListTask, Activity activity) {
		if (!Session.getActiveSession().isPermissionGranted("user_friends")) {
            List<String> permissionRequest = new ArrayList<String>();
            permissionRequest.add("user_friends");
        	getInstance().requestPermissions(activity, new FriendListPermissionCallback(friendListTask), permissionRequest, false);
        	return;
        }
		Request request = Request.newMyFriendsRequest(Session.getActiveSession(), new FriendListCallback(friendListTask));
		Bundle params = new Bundle();
        // Limits each friend entry in the response to the id and name fields.
        params.putString("fields", "id,name");
        request.setParameters(params);
        request.executeAsync();
	}

	/**
	 * Closes the active session and erases its token, then unsets it, so the next open builds a
	 * new session through SessionUtils.openSession. The cached user is cleared even when there was
	 * no session.
	 */
	public final void clearSession() {
			
		if(Session.getActiveSession() != null) {
			Session.getActiveSession().closeAndClearTokenInformation();
			Session.setActiveSession(null);
		} 

		user = null;
	}
	
	public final void logout() {
		clearSession();
	}
	
	public static void activateApp(Activity activity) {
		// Reports app activation to AppEventsLogger using the app id read from the fb_app_id
		// string resource.
		AppEventsLogger.activateApp(activity, ResourceUtils.getString(R.string.fb_app_id));
	}

	public static void runWithoutSession(){
		// Posts a ResetStateTask to the main loop, which fires the profile-photos event with a
		// null value.
		MainLoop.getInstance().post(new ResetStateTask());
	}

	public static void runWhenSessionReady(Runnable runnable) {
		// Removes the runnable from PendingTaskQueue, so the next flush will not run it. Nothing
		// is scheduled by this call.
		PendingTaskQueue.removeTask(runnable);
	}
}
