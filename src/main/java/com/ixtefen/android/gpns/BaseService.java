/*
 * Provides the shared skeleton of a bound, sticky Android service that other processes talk to
 * through a Messenger. onCreate stores the application context in a static field, builds the
 * LogicController and only then calls the subclass's initLogic, so subclasses can use both there.
 * onDestroy calls stopLogic before releaseLogic. The static getters give the context, the
 * controller and a lazily created SessionManager to code that holds no service reference.
 */
package com.ixtefen.android.gpns;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ixtefen.android.gpns.c.SessionManager;
import com.ixtefen.android.gpns.config.GpnsConfig;
import com.ixtefen.android.gpns.logic.LogicController;

public abstract class BaseService extends Service 
{
    protected static Context appContext;

	/**
	 * volatile is needed by the double-checked lock in getSessionManager, so another thread never
	 * sees a partly built instance.
	 */
	protected static volatile SessionManager sessionManager;
	
    protected static LogicController logicController;
    
	/**
	 * Built when the service object is constructed; its binder is what onBind returns to every
	 * client.
	 */
	final Messenger messenger = new Messenger(new ServiceHandler(this));

	/**
     * service instantiation of context and defaults
     */
    @Override
    public void onCreate() 
    {
        super.onCreate();
        appContext = this.getApplicationContext();
        logicController = new LogicController(appContext);
        initLogic();
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, possibly calling
     * this again with a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) 
    {
    	//sticky service
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) 
    {
        return this.messenger.getBinder();
    }

    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        stopLogic();
        releaseLogic();
    }
    
    public abstract void initLogic();
    
    public abstract void handleMessage(final Message msg);
    
    protected abstract void stopLogic();
    
    public abstract void releaseLogic();
    
    /**
     * A RemoteException from a dead target is logged rather than thrown, so the caller carries on.
     */
    protected static void sendMessage(final Messenger target, final Message msg)
    {
        try
        {
            target.send(msg);
        }
        catch(RemoteException e)
        {
        	GpnsConfig.logException(e);
        }
    }

	/**
	 * Null until onCreate has run.
	 */
	public static Context getAppContext()
    {
        return appContext;
    }

	public static SessionManager getSessionManager() 
	{
		// The first check skips the lock once the instance exists; the second, inside the lock,
		// stops two threads that both saw null from each creating one.
		if (sessionManager == null) 
		{
			synchronized (SessionManager.class) 
			{
				if (sessionManager == null) 
				{
					sessionManager = new SessionManager();
				}
			}
		}
		return sessionManager;
	}

	public static LogicController getLogicController() 
	{
		return logicController;
	}
}
