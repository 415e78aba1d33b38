/*
 * Opens Facebook dialogs: an app feed post, a QR-code share, and an invitation request. Each
 * builds its parameters from string resources and fixed values, darkens the dialog background, and
 * shows the dialog only while its context is valid. Completion handlers report the result by toast
 * or by log.
 */
package com.zalsabex.d.facebook;

import P.Common.QRCodeGenerate$Builder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.zalsabex.facebook.ColorRes;
import com.zalsabex.R;
import com.veltenex.session.ContextUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.facebook.Session;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.squareup.wire.ByteString;

public final class FacebookShare {
    /**
     * Uses the active session as it is. Its completion handler shows a sent or not-sent toast.
     */
    public static void showAppPostDialog(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("name", ResourceUtils.getString(R.string.LANGUAGE_APP_NAME_DASHBOARD));
        bundle.putString("caption", ResourceUtils.getString(R.string.label_fb_invite_caption));
        bundle.putString("description", ResourceUtils.getString(R.string.title_invite_join_zalsabex));
        bundle.putString("link", "http://chat.example");
        bundle.putString("picture", "http://cdn.chat.example/client/android/images/fb_post.png");
        Dialog dialog = (new WebDialog.FeedDialogBuilder(activity, Session.getActiveSession(), bundle)
                .setOnCompleteListener(new InviteSentHandler())).build();
        dialog.getWindow().setBackgroundDrawableResource(ColorRes.zalsabex_welcome_dark_bg);
        if (ContextUtil.isContextValid(dialog.getContext()))
            dialog.show();
    }

    /**
     * The token bytes come from String.getBytes() in the platform default charset. The protobuf
     * message is encoded with flag 8, which is Base64.URL_SAFE, together with NO_WRAP. The result
     * is a single line that can be appended to both the link and the picture URL.
     */
    public static void shareQrCode(String s, Activity activity) {
        try {
            QRCodeGenerate$Builder qrcodegenerate_builder = new QRCodeGenerate$Builder();
            qrcodegenerate_builder.style(Integer.valueOf(0));
            qrcodegenerate_builder.token(ByteString.of(s.getBytes()));
            s = Base64.encodeToString(qrcodegenerate_builder.build().toByteArray(), 8 | Base64.NO_WRAP);
            FacebookDialog.ShareDialogBuilder sharedialogbuilder = new FacebookDialog.ShareDialogBuilder(activity);
            sharedialogbuilder.setName(ResourceUtils.getString(R.string.label_fb_add_me_on_zalsabex))
                    .setDescription(ResourceUtils.getString(R.string.label_fb_scan_qr))
                    .setLink((new StringBuilder("http://fbcallback.chat.example/getpage?lang=en&type=card&card="))
                            .append(s).toString())
                    .setPicture((new StringBuilder("http://qr.chat.example/")).append(s).toString());
            // Uses the native share dialog when it can be presented. Otherwise it falls back to a
            // web feed dialog with the same name, description, link and picture plus a caption.
            // That result is only logged.
            if (sharedialogbuilder.canPresent())
                sharedialogbuilder.build().present();
            else {
                Bundle bundle = new Bundle();
                bundle.putString("name", ResourceUtils.getString(R.string.label_fb_add_me_on_zalsabex));
                bundle.putString("caption", "chat.example");
                bundle.putString("description", ResourceUtils.getString(R.string.label_fb_scan_qr));
                bundle.putString("link",
                        (new StringBuilder("http://fbcallback.chat.example/getpage?lang=en&type=card&card="))
                                .append(s).toString());
                bundle.putString("picture", (new StringBuilder("http://qr.chat.example/")).append(s).toString());

                Dialog dialog = (new WebDialog.FeedDialogBuilder(activity, Session.getActiveSession(), bundle)
                        .setOnCompleteListener(new InviteResultLogger())).build();
                dialog.getWindow().setBackgroundDrawableResource(ColorRes.zalsabex_welcome_dark_bg);
                if (ContextUtil.isContextValid(dialog.getContext()))
                    dialog.show();
            }
        } catch (OutOfMemoryError outofmemoryerror) {
            Logger.exception(outofmemoryerror);
        } catch (NullPointerException nullpointerexception) {
            Logger.exception(nullpointerexception);
        }
    }

    /**
     * s is an optional recipient list. When it is empty, the "to" field is omitted and the dialog
     * lets the user choose recipients.
     */
    public static void sendInvitation(Activity activity, String s) {
        Bundle bundle = new Bundle();
        bundle.putString("message", ResourceUtils.getString(R.string.title_invite_join_zalsabex));
        if (!TextUtils.isEmpty(s))
            bundle.putString("to", s);
        Dialog dialog = (new WebDialog.RequestsDialogBuilder(activity, Session.getActiveSession(), bundle))
                .setOnCompleteListener(new RequestSentHandler()).build();
        dialog.getWindow().setBackgroundDrawableResource(ColorRes.zalsabex_welcome_dark_bg);
        if (ContextUtil.isContextValid(dialog.getContext()))
            dialog.show();
    }
}
