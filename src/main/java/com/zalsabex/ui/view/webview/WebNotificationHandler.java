package com.zalsabex.ui.view.webview;

import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.UrlRequest;

/**
 * The data of the shown page has been read (UrlRequest): it is kept for the shares, and a share
 * that waited for it goes on.
 */
final class WebNotificationHandler implements ActionHandler {
    final BTWebActionView view;

    WebNotificationHandler(BTWebActionView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (!(data instanceof UrlRequest) || !((UrlRequest) data).getUrl().equals(view.currentUrl)) {
            return;
        }
        UrlRequest request = (UrlRequest) data;
        if (request.isFailed()) {
            return;
        }
        view.title = request.getTitle();
        view.caption = request.getDescription();
        view.thumbUrl = request.getImageUrl();
        view.requestPending = true;
        MainLoop.getInstance().cancel(view.loadTimeoutTask);
        view.onUrlRequestDone();
    }
}
