package com.zalsabex.buzz.ui.post;

/**
 * A picture's thumbnail arrived from the file server.
 */
final class ThumbLoadedTask implements Runnable {
    final BBBuzzTimeLineImageView view;
    final String thumbId;
    final String path;

    ThumbLoadedTask(BBBuzzTimeLineImageView view, String thumbId, String path) {
        this.view = view;
        this.thumbId = thumbId;
        this.path = path;
    }

    @Override
    public final void run() {
        view.onThumbLoaded(thumbId, path);
    }
}
