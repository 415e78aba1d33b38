package com.veltenex.ui.control;

import android.content.Context;

/**
 * Opens a web link tapped in a text, instead of the browser.
 */
public interface LinkClickListener
{
    void onLinkClicked(Context context, String url);
}
