package com.veltenex.gpn;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Takes the push service's messages and hands each to GPNIntentService under a wake lock.
 */
public class GPNBroadcastReceiver extends WakefulBroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      ComponentName service = new ComponentName(context.getPackageName(), GPNIntentService.class.getName());
      startWakefulService(context, intent.setComponent(service));
   }
}
