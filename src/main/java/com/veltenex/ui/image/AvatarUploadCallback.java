/*
 * Handles a picked image for the profile photo grid. It loads the image at the returned path,
 * makes a 100 by 100 copy, and stores both the square and the full-size bytes in the avatar cache
 * under one key. The owning control's editIndex decides what happens next: -1 drops the result, -2
 * appends the image, and any other value replaces the entry at that position. After changing the
 * list it refreshes the grid, sets changed, and notifies the image-change listener. If the image
 * cannot be loaded or scaled, the flow stops after calling DebugUtils.throwIfDebug.
 */
package com.veltenex.ui.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.debug.DebugUtils;
import com.veltenex.model.AvatarImage;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.MyInfoManager;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.Logger;

final class AvatarUploadCallback implements EditSuccessCallback {
	final BBProfileImagesControl control;
	
	AvatarUploadCallback(BBProfileImagesControl control)
	{
		this.control = control;
	}
	@Override
	public final void run(int resultCode, Object data) {
	    if (data != null) {
	    	// data is taken to be a String path; any other type makes this cast throw.
	    	String imagePath = (String) data;
	    	if (this.control.editIndex != -1) {
	    		Uri imageUri = Uri.parse(imagePath);
	     	   
	    		Bitmap bitmap = GifUtils.getInstance().loadBitmap(imageUri);
	            if (bitmap == null) {
	            	DebugUtils.throwIfDebug("Unable to load avatar");
	            } else {
	            	Bitmap squareBmp = null;
	            	
	            	try {
	            		// A scaling exception is logged and then handled like a null result.
	            		squareBmp = GifUtils.scaleBitmap(bitmap, 100, 100);
	            	} catch (Exception e) {
	            		Logger.logException(e);
	            		squareBmp = null;
	            	}
	            	
	            	if (squareBmp == null) {
		            	DebugUtils.throwIfDebug("Unable to load avatar");
	            	} else {
		            	byte[] buffer = GifUtils.getInstance().toByteArray(squareBmp);
		        		
		    			AvatarCache.getInstance();
		    			// The key is built from the square image's bytes and the current user id.
		    			// The same key is used for both cache writes, so the square and large
		    			// copies stay paired.
		    			long fileId = AvatarCache.makeKey(buffer, MyInfoManager.getInstance().getUserIdValue());
		    			
		        		AvatarCache.getInstance().writeSquare(buffer, fileId);
		        		
		        		byte[] largeBuffer = GifUtils.getInstance().toByteArray(bitmap);
		        		AvatarCache.getInstance().writeLarge(largeBuffer, fileId);
		        		
		        		// The full bitmap is recycled only after its bytes have been taken for the
		        		// large cache entry.
		        		bitmap.recycle();
		        		
		        		AvatarImage newAvatar = new AvatarImage(fileId, true);
		        		
		    			if (this.control.editIndex == -2) {
		    				// adding images; a lone entry with id 1 is dropped first
		    				if (this.control.avatarList.size() == 1 && this.control.avatarList.get(0).id == 1L) {
		    					this.control.avatarList.remove(0);
		    				} 
		    				
		    				this.control.avatarList.add(newAvatar);
		    				
		    				this.control.gridView.refresh();
		    		    } else {
		    		    	// Removing and then inserting at the same index keeps the list's size
		    		    	// and order. For example, editIndex 2 in a four-item list swaps out
		    		    	// only the third image.
		    		    	this.control.avatarList.remove(this.control.editIndex);
		    		    	this.control.avatarList.add(this.control.editIndex, newAvatar);
		    		    	
		    		    	this.control.gridView.refresh();
		    		    }
		    			
		    			this.control.changed = true;
		    			this.control.notifyImageChanged();
	            	}
	            }
	    	}
	    }
	}
}
