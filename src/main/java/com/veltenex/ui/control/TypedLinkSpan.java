package com.veltenex.ui.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a BTEmojiTextView: a web address opens through the view's link listener (the browser
 * without one), a phone number in the dialler.
 */
final class TypedLinkSpan extends ClickableSpan
{
    final BTEmojiTextView view;
    final LinkType type;
    final String text;

    TypedLinkSpan(BTEmojiTextView view, LinkType type, String text)
    {
        this.view = view;
        this.type = type;
        this.text = text;
    }

    @Override
    public final void onClick(View widget)
    {
        Context context = widget.getContext();
        if (type == LinkType.PHONE_NUMBER)
        {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text)));
            return;
        }
        String url = text.contains("://") ? text : "http://" + text;
        if (view.btOnLinkClickListener != null)
        {
            view.btOnLinkClickListener.onLinkClicked(context, url);
        }
        else
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
