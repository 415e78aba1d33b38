/*
 * Shows a network image thumbnail through Volley's NetworkImageView, using BitmapCache's image
 * loader. setImageUrl and setThumbUrl each record a url and start loading it, so whichever is
 * called later decides the image that appears. A click goes through NetworkThumbClickListener, and
 * displayImage fires the chat session's image display event for the full image.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.util.Logger;
import com.veltenex.data.ImageDisplayRequest;
import com.veltenex.model.TransferMedia;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.chat.ChatSessionManager;

public class BBNetworkImageThumbView extends NetworkImageView{

	String imageUrl;
	String thumbUrl;

	// Opens the full image of the given view in the image viewer.
	static void displayImage(BBNetworkImageThumbView view, String url) {
		// url only gates the request and the log line. The request itself uses the view's imageUrl
		// and thumbUrl and is marked hidden.
		if (url != null) {
			Logger.d("display image:%s", url);
			TransferMedia media = new TransferMedia();
			media.setImageName(view.imageUrl);
			media.setThumbName(view.thumbUrl);
			media.setHidden(true);
			ImageDisplayRequest request = new ImageDisplayRequest();
			request.view = view;
			request.imagePath = view.imageUrl;
			request.media = media;
			ChatSessionManager.getInstance().getImageDisplayEvent().fire(request);
		}
	}

	public BBNetworkImageThumbView(Context context) {
		super(context);
		setOnClickListener(new NetworkThumbClickListener(this));
	}

	public void setImageUrl(String url){
		this.imageUrl = url;
		this.setImageUrl(imageUrl, BitmapCache.getInstance().getImageLoader());
	}

	public void setThumbUrl(String url){
		this.thumbUrl = url;
		this.setImageUrl(thumbUrl, BitmapCache.getInstance().getImageLoader());
	}

	public void setImageDimensions(int width, int height){
		// Scales the long side to 165 dp while keeping the aspect ratio. Example: 300 x 200 gives
		// a ratio of 1.5, so 165 x 110 dp; 100 x 200 gives 0.5, so 82 x 165 dp after truncation.
		// Square images take the else branch and become 165 x 165 dp.
		float ratio = (float)width / (float)height;
		float chatItemWidth = 165.0f;
		float chatItemHeight;

		if(width > height){
			ScreenDensity.getInstance();
			chatItemWidth = ScreenDensity.dpToPx((int)chatItemWidth);
			ScreenDensity.getInstance();
			chatItemHeight = ScreenDensity.dpToPx((int) (165.0f / ratio));
		}
		else{
			ScreenDensity.getInstance();
			chatItemWidth = ScreenDensity.dpToPx((int) (165.0f * ratio));
			ScreenDensity.getInstance();
			chatItemHeight = ScreenDensity.dpToPx(165);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)chatItemWidth, (int)chatItemHeight);
		this.setLayoutParams(params);
	}
}
