/*
 * Concrete service that, on creation, sets up packet handlers and configuration, saves a device id
 * the first time, and starts one of two logic engines. Bound clients send it Message objects. A
 * code 0 request may carry an id to store and is answered with the registration id. The static
 * isNotificationServiceRunning lets clients check whether it already runs before they bind.
 */
package com.ixtefen.android.gpns;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.util.List;

import com.ixtefen.android.gpns.b.PacketDispatcher;
import com.ixtefen.android.gpns.e.RegistrationStore;
import com.ixtefen.android.gpns.e.SettingsStore;
import com.ixtefen.android.gpns.f.DeviceUtils;
import com.ixtefen.android.gpns.f.GpnsConfig;
import com.ixtefen.android.gpns.logic.ServiceLogic;

public class GNotificationService extends BaseService
{
    /**
     * Created on every initLogic but started only when shouldUseServiceLogic holds; releaseLogic
     * drops the reference.
     */
    private ServiceLogic logic;

    @Override
	public final void initLogic() 
    {
    	// init packet handlers
		PacketDispatcher.initHandlers();
		
    	GpnsConfig.init();
    	
    	// no device id stored yet: generate and save one
    	if(RegistrationStore.getDeviceId() == -1)
        {
        	// Math.abs turns a negative generated id such as -42 into 42, keeping stored ids apart
        	// from the -1 marker.
        	final long deviceId = Math.abs(DeviceUtils.generateDeviceId(appContext));
        	SettingsStore.getInstance().putLong("DEVICE_ID", deviceId);
        	GpnsConfig.logMessage("DEVICE_ID : " + RegistrationStore.getDeviceId());
        }
        
        logic = new ServiceLogic(appContext);
        
        // Exactly one engine starts: the ServiceLogic built above, or the LogicController created
        // in BaseService.onCreate.
        if(DeviceUtils.shouldUseServiceLogic(appContext))
        {
            logic.start();
        }
        else
        {
        	logicController.start();
        }
	}

	@Override
	protected final void stopLogic() 
	{
		logicController.stop();
	}

	@Override
	public final void releaseLogic() 
	{
		logic = null;	
	}
    
    @Override
	public final void handleMessage(final Message msg)
    {
        int what = msg.what;

        switch(what)
        {
	        case 0:
	        {
	            // obj must be a Bundle or null; any other type throws ClassCastException here.
	            Bundle data = (Bundle)msg.obj;
	            if(data != null)
	            {
	                // getInt reads the value as an int, 0 when the key is absent, and widens it,
	                // so 12345 is stored as 12345L.
	                long zalsabexId = data.getInt("ID");
	        		SettingsStore.getInstance().putLong("ZALSABEX_ID", zalsabexId);
	            }

	            Bundle b = new Bundle();
	            b.putString("REGISTRATION_ID", String.valueOf(RegistrationStore.getRegistrationId()));
	            // The reply has code 1 with the bundle as obj and goes to msg.replyTo, so the
	            // sender must set replyTo, as ServiceClient.send does.
	            Message reply = Message.obtain(null, 1, b);
	            sendMessage(msg.replyTo, reply);
	            break;
	        }
	        // Other codes, such as 9991, get no reply here.
	        default:
	        	break;
        }
    }
    
    public static boolean isNotificationServiceRunning(final Context context)
    {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service without a cap.
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);
        for(ActivityManager.RunningServiceInfo service : list) 
        {
        	GpnsConfig.logMessage("running service " + service.process);
            // Matches only when this class runs in the "com.zalsabex:gpns" process; the same class
            // in another process does not count.
            if("com.zalsabex:gpns".equals(service.process) && GNotificationService.class.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }

        return false;
    }
}
