/*
 * Shows a cover image for a numeric cover id. It falls back to a cached, downsampled default
 * bitmap when there is no image. When editable, it opens the shared ImagePicker and decodes the
 * chosen image on MainLoop. The image is then saved through ImageStore, and the new id goes either
 * to a weakly held CoverCallback or back into setCoverId. With touch enabled, a vertical drag
 * stretches the view with slowing growth and animates back to its starting height on release. A
 * release within 10 pixels of the press counts as a click.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.image.BBCachedImageView;
import com.veltenex.image.BitmapCache;
import com.veltenex.image.ImageLoader;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.ImageStore;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ImagePicker;
import com.veltenex.prefs.PickerCallback;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public class BBCoverControl extends BBCachedImageView implements View.OnTouchListener, PickerCallback {
    /**
     * The drag growth is scaled by (maxCoverHeight - height) / maxCoverHeight, so stretching slows
     * as the height nears this value.
     */
    private static final int  maxCoverHeight = (ConfigLimits.limit10 * 30); 
    EditSuccessCallback stateListener = new CoverStateListener(this);
    /**
     * Held weakly so this control does not keep the activity or the callback alive; each use
     * checks for null.
     */
    WeakReference<BBBaseActivity> activityRef;

    private View.OnClickListener clickListener = new CoverClickListener(this);
    WeakReference<CoverCallback> callbackRef;
    long coverId = 0;
    private BitmapCache imageConfig;
    /**
     * Stays true until setCoverId runs; onOptionSelected ignores option 3 while it is true.
     */
    boolean defaultCover = true;
    boolean editable = false;
    boolean clickable = true;

    private boolean touchEnabled = false;
    boolean dragging = false;
    /**
     * Updated at the end of every touch event, so each move is measured from the previous event.
     */
    int prevRawX = 0;
    int prevRawY = 0;

    int startHeight = 0;    /* The height when not dragging */

    /**
     * Recorded on ACTION_DOWN and compared on ACTION_UP to tell a tap from a drag.
     */
    int downRawX = 0;
    int downRawY = 0;

    public long getCoverId() {
        return coverId;
    }

    public BBCoverControl(Context context) {
        super(context);
        init(context);
    }

    public BBCoverControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BBCoverControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public static void releaseCache() {
        // Only asks the shared ImagePicker to resume a pending crop.
        ImagePicker.getInstance().resumePendingCrop();
    }

    @Override
    public final void onOptionSelected(int state) {
        // Option 3 is forwarded only for a real cover; notifyShowFullCover still drops it while a
        // drag is in progress.
        if (!defaultCover && state == 3) {
            notifyShowFullCover(this.coverId);
        }
    }

    private void init(Context context) {

        // Other contexts leave activityRef null, so picker registration and the change-cover menu
        // do nothing until setActivity is called.
        if (context instanceof BBBaseActivity) {
            this.setActivity((BBBaseActivity)context);
        }

        this.setOnClickListener(clickListener);

        imageConfig = AvatarCache.getInstance().getFullCache();
        setDefaultImageResId(DrawableResourceIds.dl_cover_default);
        setErrorImageResId(DrawableResourceIds.dl_cover_default);
        
        // Gives the view an image before any cover id is set.
        showDefaultCover();
    }

    public void setActivity(BBBaseActivity activity)
    {
        activityRef = new WeakReference<BBBaseActivity>(activity);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;

        // Registration happens only on enabling; passing false does not unregister.
        if(editable) {
            attachStateListener();
        }
    }

    public void setCoverControlClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCoverId(long coverId)
    {
        // defaultCover becomes false even when the id is 0. A cached bitmap is shown at once, id 0
        // shows the default, and otherwise background loading is switched on. In every case
        // setImageId is then called with the id string.
        this.defaultCover = false;
        this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.coverId = coverId;
        String string = String.valueOf(coverId);


        // The cache key is the decimal id, e.g. 42 becomes "42".
        Bitmap bm = BitmapCache.getInstance().get(string);
        if (bm != null) {
            this.setBackgroundLoading(false);
            this.setImageBitmap(bm);
        } else if (coverId == 0) {
            this.setBackgroundLoading(false);
            this.showDefaultCover();
        } else {
            this.setBackgroundLoading(true);
        }
        this.setImageId(string, imageConfig);
    }

    /**
     * Decoded at inSampleSize 4 (a quarter of the width and height, one sixteenth of the pixels)
     * from the error image, then cached under "def_cover" so later calls skip decoding.
     */
    private void showDefaultCover() {
        Bitmap bm = BitmapCache.getInstance().get("def_cover");
        if (bm == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            bm = BitmapFactory.decodeResource(getResources(), this.mErrorImageId, options);
            BitmapCache.getInstance().put("def_cover", bm);
        }
        
        setImageBitmap(bm);
    }

    @Override
    protected ImageLoader getLoadingRunnable(){
        // The loader captures coverId as it is at call time.
        return new CachedBitmapLoader(this.coverId);
    }

    public final void handleMessage(int message, Object content)
    {
        // Message 289 treats content as a String URI without checking its type; any other message
        // loads only when content is a String.
        if(message == 289)
        {
            loadFromUri(Uri.parse((String) content));
        }
        else if(content instanceof String) {
            loadFromUri(Uri.parse((String) content));
        }
    }

    public final void attachStateListener()
    {
        BBBaseActivity activity = this.activityRef != null ? this.activityRef.get() : null;

        if(activity != null) {
            ImagePicker.getInstance().register(activity, this.stateListener);
        }
    }

    public final void loadFromUri(Uri content)
    {
        // The URI is not decoded here; the work is posted to MainLoop as a CoverUriRunnable.
        MainLoop.getInstance().post(new CoverUriRunnable(this, content));
    }

    /* decodes the picked image, stores it and hands the new cover id on */
    void decodeAndStoreCover(Uri uri) {
        Bitmap bm;
        // The stream is closed by try-with-resources. Any failure is logged and leaves bm null, so
        // nothing is stored or reported.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bm = BitmapFactory.decodeStream(in, null,
                    new BitmapFactory.Options());
        } catch (Exception e) {
            Logger.logException(e);
            bm = null;
        }
        if (bm != null) {
            byte[] data = GifUtils.getInstance().toBytes(bm);
            long newCoverId = ImageStore.getInstance().save(data);
            // The bitmap is recycled once its bytes are taken, so it must not be used afterwards.
            bm.recycle();
            // With a callback set, the new id goes only to the callback and this view keeps its
            // old image; if the callback has been collected, the id is dropped.
            if (callbackRef != null) {
                CoverCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onCoverEditComplete(newCoverId);
                }
            } else {
                setCoverId(newCoverId);
            }
        }
    }

    void showChangeCoverMenu() {
        if (activityRef != null) {
            BBBaseActivity activity = activityRef.get();
            if (activity != null) {
                // The state listener is registered again on every menu open. Cover id 0 uses
                // pickWithCallbackAlbum and any other id uses pickWithCallback, both with this
                // view as the PickerCallback.
                ImagePicker.getInstance().register(activity, stateListener);
                if (coverId == 0) {
                    ImagePicker.getInstance().pickWithCallbackAlbum(activity,
                            ResourceUtils.getString(R.string.label_change_cover), this);
                } else {
                    ImagePicker.getInstance().pickWithCallback(activity,
                            ResourceUtils.getString(R.string.label_change_cover), this);
                }
            }
        }
    }

    public void setCallback(CoverCallback callback) {
        if (callback == null) {
            // Passing null clears the reference, so later notifications and edit results are not
            // delivered to any callback.
            callbackRef = null;
        } else {
            callbackRef = new WeakReference<CoverCallback>(callback);
        }
    }

    void notifyShowFullCover(long id) {
        // Nothing is sent during a drag or after the callback has been collected.
        if (callbackRef != null && !dragging) {
            CoverCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onShowFullCover(id);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A draw failure is logged and that frame is skipped instead of crashing the view.
        try {
            super.onDraw(canvas);
        }
        catch(IllegalArgumentException e) {
            Logger.log("cannot draw recycled image in cover - illegal argument");
        }
        catch(RuntimeException e) {
            Logger.log("cannot draw recycled image in cover - runtime exception");
        }
    }

    public final void enableTouch(boolean enabled) {
        this.touchEnabled = enabled;
        // The view handles its own touches only while enabled; disabling removes the listener.
        if (touchEnabled) {
            this.setOnTouchListener(this);
        } else {
            this.setOnTouchListener(null);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch(motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Captured only when zero, i.e. on the first press after a release, so the view
                // always animates back to its height before the drag.
                if(startHeight == 0) {
                    startHeight = this.getLayoutParams().height;
                }
                downRawX = Math.round(motionEvent.getRawX());
                downRawY = Math.round(motionEvent.getRawY());
                dragging = true;
                break;
            }

            case MotionEvent.ACTION_MOVE:
                int rawX = Math.round(motionEvent.getRawX());
                int rawY = Math.round(motionEvent.getRawY());
                // The delta is taken from the previous event, not from the press point.
                int dragDiffY = rawY - prevRawY;
                if(dragging) {
                    ViewGroup.LayoutParams params = this.getLayoutParams();
                    // Example: with a maxCoverHeight of 600 and a height of 300 the ratio is 0.5,
                    // so a 20 pixel move down adds 10. A move up shrinks the view by the same
                    // scaling.
                    float ratio = (float)(maxCoverHeight - params.height)/maxCoverHeight;
                    params.height += (int)(dragDiffY * ratio);
                    this.setLayoutParams(params);
                }
                break;

            case MotionEvent.ACTION_CANCEL: {
                // expand back to normal view without treating it as a tap
                HeightAnimation ac = new HeightAnimation(this, this, getLayoutParams().height, startHeight);
                ac.setInterpolator(new AccelerateDecelerateInterpolator());
                this.startAnimation(ac);
                startHeight = 0;
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // expand back to normal view
                HeightAnimation ad = new HeightAnimation(this, this, getLayoutParams().height, startHeight);
                ad.setInterpolator(new AccelerateDecelerateInterpolator());
                this.startAnimation(ad);

                startHeight = 0;
                dragging = false;

                // Example: a release 6 pixels down and 3 across from the press counts as a click,
                // while 12 pixels down does not. dragging is already false by this point.
                if(Math.abs(downRawY - Math.round(motionEvent.getRawY())) < 10 && (Math.abs(downRawX - Math.round(motionEvent.getRawX())) < 10))
                {
                    // nothing changed, the user just clicked.

                    clickListener.onClick(view);
                }
                break;
            }
        }

        // Recorded after the switch so the next move measures from this event.
        prevRawX = Math.round(motionEvent.getRawX());
        prevRawY = Math.round(motionEvent.getRawY());

        // Every event is consumed, so the view's own click handling does not run while touch is
        // enabled.
        return true;
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bm) {
        // Cross-fades from the default image to the loaded bitmap over 200 milliseconds.
        TransitionDrawable drawable = new TransitionDrawable(
            new Drawable[]{
                ResourceUtils.getDrawable(mDefaultImageId),
                new BitmapDrawable(getResources(), bm)
            });

        this.setImageDrawable(drawable);
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(200);
    }



}
