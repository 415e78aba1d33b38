/*
 * Rebuilds the list rows for one album on each reset. It looks the album up in GalleryManager and
 * closes the activity if the album is gone. Otherwise it splits the image paths into rows of
 * GalleryGridConfig.rowCount items, adds each row to the host list as a GalleryRowHost, and
 * appends every item to the data source's flat albumItems list in the same order.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.ui.gallery.GalleryManager;
import com.veltenex.ui.gallery.album.host.GalleryRowHost;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.album.model.GalleryImageRow;
import com.veltenex.ui.gallery.base.GalleryGridConfig;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.gallery.model.GalleryAlbum;

import java.util.ArrayList;

final class AlbumSection extends ListSection
{
	private long albumId;

	final AlbumDataSource dataSource;

	AlbumSection(AlbumDataSource ds)
	{
		this.dataSource = ds;
	}

	@Override
	public final void reset()
	{
		super.reset();
		
		final GalleryAlbum album = GalleryManager.getInstance().getAlbum(albumId);
		if (album == null)
		{
			dataSource._getHostView().finishActivity();
			return;
		}

		dataSource.albumItems.clear();
		ArrayList<String> paths = album.getImagePaths();
		// count starts at 1 so a row closes on its rowCount-th item. With rowCount 4 and 10 paths,
		// rows close at counts 4 and 8, and the last 2 items are flushed after the loop.
		int count = 1;
		GalleryRowHost section = new GalleryRowHost(dataSource.pageSize);
		ArrayList<GalleryImageItem> row = new ArrayList<GalleryImageItem>();
		for (String path : paths)
		{
			row.add(new GalleryImageItem(path));
			if (count % GalleryGridConfig.rowCount == 0)
			{
				dataSource.albumItems.addAll(row);
				section.setData(new GalleryImageRow(row));
				m_hostList.add(section);
				section = new GalleryRowHost(dataSource.pageSize);
				row = new ArrayList<GalleryImageItem>();
			}
			count++;
		}
		
		// Only a partly filled last row reaches this point, because full rows are flushed and
		// replaced inside the loop.
		if (!row.isEmpty())
		{
			dataSource.albumItems.addAll(row);
			section.setData(new GalleryImageRow(row));
			m_hostList.add(section);
		}
	}
	
	public final void setAlbumId(long albumId)
	{
		this.albumId = albumId;
	}
}
