package com.veltenex.ui.control;

import android.view.View;

final class NetworkThumbClickListener implements View.OnClickListener {
    final BBNetworkImageThumbView view;

    NetworkThumbClickListener(BBNetworkImageThumbView thumbView) {
        this.view = thumbView;
    }

    @Override
    public final void onClick(View view) {
        // Passes the view and its imageUrl, read at click time, to displayImage.
        BBNetworkImageThumbView.displayImage(this.view, this.view.imageUrl);
    }
}
