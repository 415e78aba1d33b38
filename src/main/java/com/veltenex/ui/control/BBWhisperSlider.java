package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chat's send panel over the whisper panel. Sliding the send panel aside, all but
 * SLIDE_OFFSET of it, turns whisper mode on; sliding it back turns it off. The panel slides to the
 * right, or to the left in right-to-left locales.
 */
public class BBWhisperSlider extends RelativeLayout
{
    static final int SLIDE_OFFSET = ScreenDensity.dpToPx(40);

    int screenWidth;
    View currentPanel;
    boolean animationEnabled = true;
    private int mode;
    private final List<WhisperModeCallback> listeners = new ArrayList<WhisperModeCallback>();

    public BBWhisperSlider(Context context)
    {
        this(context, null);
    }

    public BBWhisperSlider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public void setChatPanel(View panel)
    {
        currentPanel = panel;
        panel.setTag(LocaleHelper.isPersianLocale() ? new LeftSlideStrategy(this) : new RightSlideStrategy(this));
        panel.setOnTouchListener(new SlideTouchListener(this));
        placePanel();
    }

    public void setWhisperMode(int mode)
    {
        this.mode = mode;
        placePanel();
    }

    public void addModeListener(WhisperModeCallback listener)
    {
        listeners.add(listener);
    }

    /**
     * Puts the panel at the place of the current mode.
     */
    private void placePanel()
    {
        if (currentPanel == null || !(currentPanel.getLayoutParams() instanceof RelativeLayout.LayoutParams))
        {
            return;
        }
        setPanelPosition(mode == 1 ? screenWidth - SLIDE_OFFSET : 0);
    }

    final void setPanelPosition(int position)
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) currentPanel.getLayoutParams();
        if (((SlideStrategy) currentPanel.getTag()).getDirection() == 1)
        {
            params.rightMargin = position;
            params.leftMargin = -position;
        }
        else
        {
            params.leftMargin = position;
            params.rightMargin = -position;
        }
        currentPanel.setLayoutParams(params);
    }

    /**
     * A slide ended at the given place: at 0 the panel is back and whisper is off, elsewhere on.
     */
    final void onSlideEnd(int position)
    {
        int newMode = position == 0 ? 0 : 1;
        if (newMode != mode)
        {
            mode = newMode;
            for (WhisperModeCallback listener : new ArrayList<WhisperModeCallback>(listeners))
            {
                listener.onModeChanged(newMode);
            }
        }
    }
}
