/*
 * Base screen for browsing one album. onShowView shows a loading indicator and loads albums in the
 * background through SupportTypesTask. Then, on the UI thread, it builds an AlbumDataSource and
 * attaches it to the list. Subclasses decide what tapping or checking an image means. The two
 * chat-session notifications reach subclasses through listeners that onInstallBBNotification adds
 * and onFreeBBNotification removes. Destroying the view clears GalleryManager.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.gallery.GalleryManager;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.base.BBGalleryBaseListView;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;

public abstract class BBGalleryAlbumBaseView extends BBGalleryBaseListView
{
	private ActionHandler albumChangeListener = new AlbumPathListener(this);
	private ActionHandler itemChangeListener = new AlbumItemListener(this);
	protected final String albumName;
	protected final long albumId; 
	protected final Bundle arguments;
	/**
	 * Handed to the data source as its page size each time the list is built.
	 */
	protected final int requestCode;
	/**
	 * Null until initAlbumData first runs. After that it is the data source's own list, so later
	 * rebuilds fill it in place.
	 */
	protected ArrayList<GalleryImageItem> albumItems;
	
	public BBGalleryAlbumBaseView(Context context, String name, long albumId, int reqCode, Bundle arguments) 
	{
		super(context);
		albumName = name;
		this.albumId = albumId;
		requestCode = reqCode;
		this.arguments = arguments;
	}
	
	public void onShowView() 
	{
		_displayOp(ResourceUtils.getString(R.string.loading), false);
		// The continuation is posted to the UI thread because initAlbumData attaches the list to
		// views.
		bolts.Task.callInBackground(new SupportTypesTask(this)).continueWith(new AlbumLoadContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
	}
	
	public void onHideView() {}
	
	public void onViewInit() 
	{
		super.onViewInit();
		m_actionBar.setTitle(getAdjustedAlbumName());
	}

	protected void initAlbumData()
	{
		// Each load creates a new data source. The album id and page size are set on it before
		// attach hands it the list view and this view.
		listHost = new AlbumDataSource();
		((AlbumDataSource)listHost).setAlbumId(albumId);
		((AlbumDataSource)listHost).setPageSize(requestCode);
		listHost.attach(listView, this);
		albumItems = ((AlbumDataSource)listHost).getAlbumItems();
	}
	
	protected String getAdjustedAlbumName() {
		return albumName;
	}

	public void onInstallBBNotification() 
	{
		ChatSessionManager.getInstance().getAlbumChangeEvent().addListener(albumChangeListener);
		ChatSessionManager.getInstance().getItemChangeEvent().addListener(itemChangeListener);
	}

	public void onFreeBBNotification() 
	{
		ChatSessionManager.getInstance().getAlbumChangeEvent().removeListener(albumChangeListener);
		ChatSessionManager.getInstance().getItemChangeEvent().removeListener(itemChangeListener);		
	}
	
	protected abstract void onItemChecked(String path, View view, Boolean select);
	protected abstract void onImageSelected(String path);
	protected abstract void finishSelection();

	@Override
	public void onDestroy() 
	{
		// Clears the gallery's cached state before the base teardown.
		GalleryManager.getInstance().clear();
		super.onDestroy();
	}
}
