/*
 * Handles push intents on the IntentService worker thread. The JSON string in the "DATA" extra is
 * split into "content" and "parameter" extras. The bundle is then handed to MessageBus.handlePush,
 * and the wake lock taken through GPNBroadcastReceiver is released.
 */
package com.veltenex.gpn;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.session.MessageBus;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GPNIntentService extends IntentService {
   public GPNIntentService() {
      super("GPNIntentService");
      Logger.d("GCMChinaIntentService running ------------>>");
   }

   @Override
   protected void onHandleIntent(Intent intent) {
      Bundle extras = intent.getExtras();
      String content = extras.getString("DATA");
      // Written before parsing, so if the JSON is malformed, "content" keeps the raw DATA string
      // and no "parameter" extra is added.
      extras.putString("content", content);
      try {
         JSONObject jObj = new JSONObject(content);
         String realContent = jObj.getString("content");
         String partnerId = jObj.getString("parameter");
         extras.putString("content", realContent);
         extras.putString("parameter", partnerId);
      } catch (JSONException e) {
         Logger.e(content);
      }
      MessageBus.getInstance().handlePush(extras);

      // Release the wake lock provided by the WakefulBroadcastReceiver.
      GPNBroadcastReceiver.completeWakefulIntent(intent);
   }
}
