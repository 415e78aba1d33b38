package com.veltenex.ui.gallery.base;

import com.veltenex.ui.base.ListViewController;

/**
 * List controller of a gallery list: its rows come from m_section through its own adapter.
 */
public class GalleryListHost extends ListViewController {

    public GalleryListHost() {
        m_adapter = new GalleryListAdapter(this);
    }
}
