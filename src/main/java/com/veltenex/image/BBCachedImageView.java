package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;

import com.veltenex.ui.image.BTRoundedCornerImageView;

/**
 *  Image view that loads its bitmap by key through a loader.
 */
public abstract class BBCachedImageView  extends BTRoundedCornerImageView  {
	
	protected int mErrorImageId;
	protected int mDefaultImageId;
	protected String mImageId;
	protected BitmapCache mLoader;
	protected ImageContainer mImageContainer;
	private boolean enableBackgroundLoading = true;

	public BBCachedImageView(Context context) {
	    super(context);
	  }

	  public BBCachedImageView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	  }
	  
	  public BBCachedImageView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	  }
	  
	  public void setDefaultImageResId(int defaultImage) {
		  mDefaultImageId = defaultImage;
	  }

	  public void setErrorImageResId(int errorImage) {
		  mErrorImageId = errorImage;
	  }
	  
	  /**
	   * A new key starts a load unless background loading is off. If the bounds aren't known yet,
	   * the next layout pass tries again.
	   */
	  public void setImageId(String key, BitmapCache loader) {
		  mImageId = key;
		  mLoader = loader;
		  if(enableBackgroundLoading) {
			  loadImageIfNecessary(false);
		  }
	  }

	  @Override
	  protected void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    if(enableBackgroundLoading) {
		    loadImageIfNecessary(false);
	    }
	  }

	  @Override
	  protected void onDetachedFromWindow() {
	    cancelLoading();
	    super.onDetachedFromWindow();
	  }

	  /**
	   * The image is cleared only when a request was actually in flight.
	   */
	  public void cancelLoading() {
		// cancel any ongoing request for this view
	    if (mImageContainer != null) {
	      mImageContainer.cancelRequest();
	      mImageContainer = null;
	      setImageBitmap(null);
	    }
	  }

	  @Override
	  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	    super.onLayout(changed, left, top, right, bottom);
	    if(enableBackgroundLoading) {
		    // Each layout pass re-runs the check; a pass with an unchanged key returns early.
		    loadImageIfNecessary(true);
	    }
	  }
	  
	  /*
	   * This is the true logic of this ImageView
	   * This class is pretty much a customized ImageView with loading logic.
	   */
	  public void loadImageIfNecessary(final boolean isInLayoutPass) {
	    int width = getWidth();
	    int height = getHeight();

	    boolean isFullyWrapContent = getLayoutParams() != null
	        && getLayoutParams().height == LayoutParams.WRAP_CONTENT
	        && getLayoutParams().width == LayoutParams.WRAP_CONTENT;
	    // if the view's bounds aren't known yet, hold off on loading the image.
	    if (width == 0 && height == 0 && !isFullyWrapContent) {
	      return;
	    }

	    //check for key change
	    if (TextUtils.isEmpty(mImageId)) {
	      if (mImageContainer != null) {
	        mImageContainer.cancelRequest();
	        mImageContainer = null;
	      }
	      setImageBitmap(null);
	      return;
	    }
	    
	    if (mImageContainer != null) {
	      // if the key to be fetched is different from the old request,
	      // cancel the old request.
	      if (!mImageId.equals(mImageContainer.getImageId())) {
	        mImageContainer.cancelRequest();
	        setImageBitmap(null);
	      } else {
	    	// no need to request again
	        return;
	      }
	    }

	    // isInLayoutPass is carried along so an immediate result during layout is posted rather
	    // than set mid-layout.
	    ImageLoadListener listener = new ImageLoadListener(this, isInLayoutPass);
	    mImageContainer = mLoader.get(mImageId, listener,
	    		this.getLoadingRunnable());
	  }
	  
	  /**
	   * Subclasses supply the loader the cache uses to do the actual load.
	   */
	  protected abstract ImageLoader getLoadingRunnable();
	  
	  public void setImageBitmapOnLoad(Bitmap bmp) {
		  setImageBitmap(bmp);
	  }
	  
	  /**
	   * Disabling cancels any pending request. Re-enabling starts nothing; the next setImageId or
	   * layout pass does.
	   */
	  public void setBackgroundLoading(boolean enable) {
		  if(!enable) {
			  cancelLoading();
		  }
		  this.enableBackgroundLoading = enable;
	  }

	/**
	 * An error id of 0 means none was set, so the current image stays.
	 */
	protected void showErrorImage() {
		if (mErrorImageId != 0) {
			setImageResource(mErrorImageId);
		}
	}
}
