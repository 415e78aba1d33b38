package com.zalsabex.ui.view.settings.debug;

import android.view.View;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.model.RequestId;

import java.util.Collections;

/**
 * Requests the location of the typed user id. UserGeoCallback shows an alert when a geo update
 * lists that id.
 */
final class QueryUserClickListener implements View.OnClickListener {
   final BTSettingDebugView view;

   QueryUserClickListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      EditText editText = (EditText)this.view.findViewById(R.id.debug_user_id);
      // The field must hold digits that fit in an int.
      int id = Integer.parseInt(editText.getText().toString());
      RequestId requestId = new RequestId();
      ProtocolRequests.getInstance();
      ProtocolRequests.requestLocation(Collections.singletonList(Integer.valueOf(id)), requestId);
   }
}
