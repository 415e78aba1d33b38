package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The background picture set (6) or removed (7). bitmap holds the decoded picture from loading
 * until the view takes it.
 */
final class BackgroundAction extends DoodleAction {
    Uri uri;
    Bitmap bitmap;

    BackgroundAction(int type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }
}
