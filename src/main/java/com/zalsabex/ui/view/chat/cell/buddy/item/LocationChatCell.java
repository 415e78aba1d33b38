package com.zalsabex.ui.view.chat.cell.buddy.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import LocalApp.AuthCache.LocalLocationRawInfo;

import com.zalsabex.R;
import com.veltenex.chat.AccountParser;
import com.veltenex.util.Logger;

import java.io.IOException;
import java.util.Locale;

/**
 * A location, sent ("loc") or received ("loc.r"): its place's name, else its coordinates (the
 * device's place, which the media menu sends, has an empty name).
 */
public class LocationChatCell extends MediaChatCell {

    @Override
    protected View createContent(Context context, boolean own) {
        TextView text = new TextView(context);
        text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_location_media, 0, 0, 0);
        return text;
    }

    @Override
    protected void bindContent(View content) {
        String shown = "";
        try {
            LocalLocationRawInfo location = AccountParser.wire.parseFrom(chat.getContent(), LocalLocationRawInfo.class);
            shown = !TextUtils.isEmpty(location.Title) ? location.Title
                    : String.format(Locale.US, "%.5f, %.5f", location.Latitude, location.Longitude);
        } catch (IOException e) {
            Logger.exception(e);
        }
        ((TextView) content).setText(shown);
    }
}
