/*
 * Handles a click on a club buzz post. A club member is taken to the post's detail screen, while
 * anyone else gets a popup saying strangers cannot view it, which its confirm button closes.
 * Membership is checked again on each event, using a new club info for the view's chatId.
 */
package com.zalsabex.ui.view.club;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.buzz.BTClubBuzzDetailActivity;
import com.veltenex.ui.control.DownloadDialog;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

final class BuzzClickSubscriber extends MainThreadListener {
    final BTClubChatView chatView;

    BuzzClickSubscriber(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    public final void onEvent(Event2 event) {
        BTClubInfo clubInfo = new BTClubInfo((int) chatView.chatId);
        if (clubInfo.isMemberMe()) {
            // For this event the payload is the post id as a String.
            String postId = (String) event.data;
            BTClubBuzzDetailActivity.showPost(chatView.getContext(), postId);
        } else {
            Activity activity = chatView.getActivity();
            // The popup is inflated from the activity, so chatView.getActivity() must be non-null
            // here.
            LayoutInflater inflater = activity.getLayoutInflater();
            ViewGroup popupView = (ViewGroup) inflater.inflate(R.layout.bt_on_logout_popup, null, true);
            TextView textView = (TextView)popupView.findViewById(R.id.error_message_text);
            textView.setText(ResourceUtils.getString(R.string.label_stranger_to_view_buzz));
            // The minimum width is two thirds of the screen, so a 1080px-wide screen gives 720px.
            textView.setMinWidth((int)(ResourceUtils.getScreenWidth() * 0.6666667F));
            DownloadDialog dialog = new DownloadDialog(activity, popupView);
            dialog.show();
            // The confirm listener is attached after show() and only dismisses the dialog.
            ViewUtils.setClickListener(popupView, R.id.confirm_btn, new ConfirmDialogClickListener(chatView, dialog));
        }
    }
}
