package com.veltenex.ui.gallery.base;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Shows the rows of a gallery list's section.
 */
final class GalleryListAdapter extends SectionAdapter {
    final GalleryListHost host;

    GalleryListAdapter(GalleryListHost host) {
        this.host = host;
    }

    @Override
    protected final Context _getContext() {
        return this.host._getAttachedView().getContext();
    }

    @Override
    protected final Section _getSection() {
        return this.host.m_section;
    }
}
