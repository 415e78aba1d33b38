/*
 * A short-lived popup that shows a screenshot thumbnail and a title next to an anchor view. show
 * places it near the bottom-left of the anchor's column; showBuzz places it at the top-right, just
 * below the anchor. Each path registers listeners that report thumbnail taps and dismissal to the
 * ScreenshotActionListener. Each also posts dismissTask to close the window after a delay of
 * 10000. The dismiss listeners cancel that task and clear popupWindow and listener, so popupWindow
 * is null after closing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.config2.AppConfig;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.ContextUtil;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ConfigLimits;

public final class ScreenshotPopup
{
    private LayoutInflater inflater;
    private String title;
    private View contentView;
    /**
     * Package-private so that the click, dismiss and timeout helpers can reach it; it is null
     * after the window closes.
     */
    BBBasePopupWindow popupWindow;
    ScreenshotActionListener listener;

    /**
     * Only the bitmap, second, is drawn; the string part is not read here.
     */
    Pair<String, Bitmap> thumbnail;
    /**
     * Shared by both show paths and cancelled by their dismiss listeners.
     */
    CancelableRunnable dismissTask = new DismissTimeoutTask(this);
    
    public ScreenshotPopup(View anchor, String title, Pair<String, Bitmap>thumbnail)
    {
        inflater = LayoutInflater.from(anchor.getContext());
        this.title = title;
        this.thumbnail = thumbnail;
    }
    
    public final void show(View anchor)
    {
        contentView = inflater.inflate(Layout2.bt_screen_shortcut, null);
        ((TextView) contentView.findViewById(R.id.screenshot_title)).setText(this.title);
        final ImageView thumbView = (ImageView) contentView.findViewById(R.id.thumb_img);
        thumbView.setImageBitmap(this.thumbnail.second);
        thumbView.setOnClickListener(new ScreenshotThumbClickListener(this));
        
        popupWindow = new BBBasePopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent background (color 0); the dismiss listener sets it back to null.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setDismissCallback(new ScreenshotDismissListener(this));
        
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        // calculate the correct location, note, always put the notification at bottom left corner.
        // (x: center offset, y: move to the bottom, then offset by the height of notification)
        ScreenDensity.getInstance();
        // Example: with screenWidth 1080, anchor x 270 and dpToPx(70) giving 210, x = 270 + 135 -
        // 105 = 300. This centers a 70dp box in a quarter-width slot that starts at the anchor.
        int x = loc[0] + ((AppConfig.screenWidth / 4) / 2) - ScreenDensity.dpToPx(70) / 2; 
        ScreenDensity.getInstance();
        // With BOTTOM gravity, y is a distance from the bottom edge. With screenHeight 1920,
        // anchor y 1800, dpToPx(70) at 210 and dpToPx(8) at 24, y = 120 + 210 - 24 = 306.
        int y = (AppConfig.screenHeight - loc[1]) + ScreenDensity.dpToPx(70);
        ScreenDensity.getInstance();
        y -= ScreenDensity.dpToPx(8);
        showAtLocation(anchor, x, y, Gravity.BOTTOM | Gravity.LEFT);
        MainLoop.getInstance().postDelayed(dismissTask, 10000);
        // Clearing inflater means show works once per instance and cannot be followed by showBuzz.
        inflater = null;
    }
    
    public final void showBuzz(View anchor)
    {
        contentView = inflater.inflate(Layout2.bt_screen_shortcut, null);
        contentView.findViewById(R.id.contentView).setPadding(ConfigLimits.limit2, 0, ConfigLimits.limit2 * 4, ConfigLimits.limit5);
        ((TextView) contentView.findViewById(R.id.screenshot_title)).setText(this.title);
        contentView.setBackgroundResource(DrawableResourceIds.photo_shortcut_buzz);
        final ImageView thumbView = (ImageView) contentView.findViewById(R.id.thumb_img);
        ((RelativeLayout.LayoutParams)thumbView.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL,0);
        thumbView.setImageBitmap(this.thumbnail.second);
        thumbView.setOnClickListener(new BuzzThumbClickListener(this));
        
        popupWindow = new BBBasePopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setDismissCallback(new BuzzDismissListener(this));
        ScreenDensity.getInstance();
        int x = ScreenDensity.dpToPx(210);
        // With TOP|RIGHT gravity, x is 210dp in from the right edge, and y sits limit5 below the
        // anchor's bottom.
        int y = loc[1] + anchor.getHeight()  + ConfigLimits.limit5;
        showAtLocation(anchor, x, y, Gravity.TOP| Gravity.RIGHT);
        MainLoop.getInstance().postDelayed(dismissTask, 10000);
    }
    
    private void showAtLocation(final View anchor,int x, int y, int gravity)
    {
        Context ctx = anchor.getContext();
        // Shows nothing if the context is no longer valid, though the caller still posts the
        // timeout.
        if (ContextUtil.isContextValid(ctx))
        {
            popupWindow.showAtLocation(anchor, gravity, x, y);
        }
    }
    
    public final void setListener(ScreenshotActionListener listener)
    {
        this.listener = listener;
    }
    
    public final void dismiss()
    {
        // Does nothing once the window has closed and popupWindow has been cleared.
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
    }
    
}
