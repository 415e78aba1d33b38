/*
 * Opens the image browser for a tapped gallery thumbnail. The record is copied into a
 * TransferMedia, whose bundle gets the gallery's session id and a "gallery" source tag, and
 * BBImageBrowserActivity starts for a result with request code 1. Its thumbnail name and timestamp
 * are the two fields GalleryAdapter.scrollToItem compares.
 */
package com.zalsabex.ui.view.image.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.TransferMedia;

final class GalleryItemClickListener implements View.OnClickListener
{
    final GalleryAdapter adapter;
    final MediaRecord item;

    GalleryItemClickListener(final GalleryAdapter adapter, final MediaRecord item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View view)
    {
        final TransferMedia fromMessage = new TransferMedia();
        fromMessage.setImageName(this.item.getImageId());
        fromMessage.setThumbName(this.item.getThumbId());
        // Marked as not single, unlike a media item that stands alone.
        fromMessage.setSingle(false);
        fromMessage.setTimestamp(this.item.getCreateTime());
        fromMessage.setLabel(this.item.getMetaTag());
        final Intent intent = new Intent();
        intent.setClass(this.adapter.gallery.getContext(), BBImageBrowserActivity.class);
        final Bundle bundle = fromMessage.toBundle();
        bundle.putString("sessionid", this.adapter.gallery.sessionId);
        bundle.putString("source", "gallery");
        intent.putExtras(bundle);
        this.adapter.gallery.getActivity().startActivityForResult(intent, 1);
    }
}
