package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.support.ImageFilterHelper;
import com.veltenex.util.ResourceUtils;

import java.io.File;

/**
 * Album grid where picking one image hands it to the image helper (a GIF goes straight back), and
 * the result closes the screen.
 */
public class BBGalleryAlbumSingleSelectView extends BBGalleryAlbumBaseView
{
	private ImageFilterHelper pickerHelper = new ImageFilterHelper();	
	
	String selectedImage;
	
	public BBGalleryAlbumSingleSelectView(Context context, String name, long albumId, Bundle arguments) 
	{
		super(context, name, albumId, 289, arguments);
	}

	public void onViewInit() 
	{
		super.onViewInit();
		pickerHelper.init((BBBaseActivity)getActivity(), arguments, new SingleSelectConfirmListener(this));
	}

	@Override
	protected final void onImageSelected(String path)
	{
		selectedImage = path;
		// GIFs skip the size check and the helper, and are returned as they are.
		if (!path.toLowerCase().endsWith(".gif")) // don't check gif size
		{
			BitmapFactory.Options bounds = GifUtils.decodeBounds(Uri.fromFile(new File(selectedImage)));

			// -1 means no limit on that side. Example: with a 200x200 minimum, a 300x150 image
			// fails on height and shows the toast.
			int minWidth = arguments.getInt("min_width", -1);
			int minHeight = arguments.getInt("min_height", -1);
			if (((minWidth == -1 || bounds.outWidth >= minWidth) & (minHeight == -1 || bounds.outHeight >= minHeight)))
			{
				pickerHelper.open(selectedImage);
			}
			else
			{
				ToastManager.showToast(ResourceUtils.getFormattedString(R.string.alert_image_too_small, minWidth, minHeight));
			}
		}
		else
		{
			new SingleSelectConfirmListener(this).run(-1, selectedImage);
		}
	}
	
	@Override
	protected final void onItemChecked(String path, View view, Boolean select)
	{
		// Ignored
	}

	protected final void finishSelection() 
	{
		finishActivity();
	}
}
