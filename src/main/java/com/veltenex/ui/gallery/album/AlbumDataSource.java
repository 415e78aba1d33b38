/*
 * Holds the flat list of album items and the page size that AlbumSection reads when it rebuilds
 * rows. The constructor installs an AlbumSection, which setAlbumId then reaches through a cast.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.base.GalleryListHost;

import java.util.ArrayList;

public final class AlbumDataSource extends GalleryListHost
{
	int pageSize;
	/**
	 * AlbumSection fills this list in display order, and the view keeps this same object, so it is
	 * cleared and refilled rather than replaced.
	 */
	ArrayList<GalleryImageItem> albumItems = new ArrayList<GalleryImageItem>();
	
	public AlbumDataSource()
	{
		m_section = new AlbumSection(this);
	}

	public final void setAlbumId(long albumId)
	{
		((AlbumSection)m_section).setAlbumId(albumId);
	}

	public final ArrayList<GalleryImageItem> getAlbumItems()
	{
		return albumItems;
	}
	
	public final void setPageSize(int requestCode)
	{
		pageSize = requestCode;
	}
	
}
