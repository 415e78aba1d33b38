/*
 * Shows, removes or hides a progress indicator inside a FrameLayout in response to loading events.
 * The register method subscribes the wrapper to the "LoadEvent" event through ActivityRouter. The
 * fire method acts only on events whose class and identifier both match this wrapper's, and maps
 * each loading state to a progress action. The frame is held weakly, so every action does nothing
 * once the frame is gone.
 */
package com.zalsabex.game.ui.widget.load;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.game.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.prefs.ActivityRouter;

import java.lang.ref.WeakReference;

public class LoadWrapper implements ActionHandler
{
    /**
     * Each method calls get() and skips its work when it returns null, so the wrapper does not
     * keep the frame alive.
     */
    private final WeakReference<FrameLayout> mParent;
    private final int mIdentifier;
    private final Class mClazz;

    public static final String LOAD_EVENT_NOTIFICATION = "LoadEvent";

    private int mGravity = Gravity.CENTER;

    public LoadWrapper(FrameLayout parent, int identifier)
    {
        mParent = new WeakReference<FrameLayout>(parent);
        mIdentifier = identifier;
        // With no class given, this wrapper matches only events whose class is also null.
        mClazz = null;
    }

    public LoadWrapper(FrameLayout parent, Class clazz)
    {
        mParent = new WeakReference<FrameLayout>(parent);
        // With no identifier given, this wrapper matches only events whose identifier is -1.
        mIdentifier = -1;
        mClazz = clazz;
    }

    public LoadWrapper(FrameLayout parent, Class clazz, int identifier)
    {
        mParent = new WeakReference<FrameLayout>(parent);
        mIdentifier = identifier;
        mClazz = clazz;
    }

    public void setGravity(int gravity)
    {
        mGravity = gravity;
    }

    private void showError()
    {
        FrameLayout frame = mParent.get();
        if(frame != null)
        {
            View bar = frame.findViewById(R.id.progressBar);
            if(bar != null)
            {
                // Only the bar is hidden here; the progress container stays attached to the frame
                // until hideProgress removes it.
                bar.setVisibility(View.GONE);
            }
        }
    }

    public void register()
    {
        ActivityRouter.getInstance().getEvent(LOAD_EVENT_NOTIFICATION).register(this);
    }

    private void showProgress()
    {
        FrameLayout frame = mParent.get();
        if(frame != null)
        {
            LayoutInflater inflater = LayoutInflater.from(frame.getContext());
            // Passing the frame as the root attaches the inflated layout to it and returns the
            // frame, so the next lookup searches the whole frame.
            View container = inflater.inflate(R.layout.bt_game_load_wrapper_progress, frame);

            View bar = container.findViewById(R.id.progressBar);
            FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) bar.getLayoutParams();
            if(para != null)
            {
                para.gravity = mGravity;
            }
        }
    }

    private void hideProgress()
    {
        FrameLayout frame = mParent.get();
        if(frame != null)
        {
            View progressContainer = frame.findViewById(R.id.progress_container);
            if(progressContainer != null)
            {
                frame.removeView(progressContainer);
            }
        }
    }

    @Override
    public void fire(Object in)
    {
        LoadingEvent event = (LoadingEvent) in;

        // Classes are compared by reference, so a subclass does not match.
        if(event.getClazz() == mClazz && event.getIdentifier() == mIdentifier)
        {
            // loading state: 0 finished, 1 loading, 2 failed
            switch(event.getLoadingState())
            {
                case 1:
                    showProgress();
                    break;
                case 0:
                    hideProgress();
                    break;
                case 2:
                    showError();
                    break;
            }
        }
    }
}
