package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.location.GeoLocation;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.control.ValueCallback;
import com.veltenex.util.TimeUtil;

import java.io.File;

/**
 * An item of the chat's menu panel was chosen (the ids BTChatView gives them): pictures come back
 * on request 1111, a doodle on 1201, a buddy's card on REQUEST_SELECT_BUDDY.
 */
final class ChatMenuCallback implements ValueCallback {
    final BTChatView view;

    ChatMenuCallback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onSelected(Object tag) {
        Activity activity = view.getActivity();
        view.toggleChatMenu(0);
        switch ((Integer) tag) {
            case 1:
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1111);
                break;
            case 2:
                activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1111);
                break;
            case 3:
                activity.startActivityForResult(new Intent(activity, BTBuddySelectActivity.class),
                        BTBuddySelectActivity.REQUEST_SELECT_BUDDY);
                break;
            case 4:
                Location location = LocationService.getInstance().getLastLocation();
                if (location == null) {
                    view.showLocationRequest();
                } else {
                    view.sendLocation(new GeoLocation((float) location.getLatitude(), (float) location.getLongitude()));
                }
                break;
            case 5:
                String file = GifUtils.getCameraFolder() + "zalsabex" + TimeUtil.currentTimeMillis() + ".jpg";
                Intent doodle = new Intent(activity, ActivityRouter.getInstance().getActivityClass("BT_DOODLE_ACTIVITY"));
                activity.startActivityForResult(doodle.putExtra("image_uri_intent", Uri.fromFile(new File(file)).toString()), 1201);
                break;
            case 6:
                view.openVote(null);
                break;
            case 7:
                view.startVoiceCall();
                break;
            case 8:
                BTWebViewActivity.start(activity, "https://m.youtube.com", "YouTube");
                break;
            default:
                break;
        }
    }
}
