package com.zalsabex.ui.view.settings.debug;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.ui.control.AlertHelper;
import com.veltenex.util.Logger;

import java.util.List;

/**
 * Shows the stored location of the user typed in the debug field when a geo update includes that
 * id.
 */
final class UserGeoCallback implements ActionHandler {
   final BTSettingDebugView view;

   UserGeoCallback(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void fire(Object data) {
      // Only Pair payloads are handled. The second element must be a list of Integer ids.
      if(data instanceof Pair) {
         try {
            List idList = (List)((Pair)data).second;
            EditText editText = (EditText)this.view.findViewById(R.id.debug_user_id);
            String idStr = editText.getText().toString();
            // isDigitsOnly is true for an empty string, so emptiness is checked separately.
            if(TextUtils.isDigitsOnly(idStr) && !TextUtils.isEmpty(idStr)) {
               int id = Integer.parseInt(idStr);
               // Only show the location when the update covers the user typed in
               if(idList.contains(Integer.valueOf(id))) {
                  BBUserGeoInfo info = UserDatabaseManager.getInstance().dailyCircleVersionManager.getGeoInfo(id);
                  AlertHelper.show(this.view.getContext(), (new StringBuilder()).append("userId=").append(id).append(", lat=").append(info.getLatitude()).append(", lon=").append(info.getLongitude()).toString());
               }
            }
         } catch (ClassCastException | NumberFormatException e) {
            // A payload of the wrong shape is logged and ignored.
            Logger.logException(e);
         }

      }
   }
}
