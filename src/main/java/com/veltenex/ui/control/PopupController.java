/*
 * Wraps a focusable, touchable popup window with a transparent background around a content view,
 * which must be set before any show call. The content comes from a given view or an inflated
 * layout resource. Each show call first resets the size to wrap content, then places the popup
 * either at given coordinates or centred horizontally on the screen and vertically on an anchor.
 * Showing is skipped when the root view's context is not valid, and touches pass through a
 * PopupTouchListener built with this controller.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.config2.AppConfig;
import com.veltenex.session.ContextUtil;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.util.Logger;

import java.util.Locale;
import android.view.Gravity;

public class PopupController 
{
    
    protected Context m_context;
    
    protected View    m_rootView;
    public BBBasePopupWindow m_popup;
	    
    public PopupController(Context context)
    {
        m_context = context;
        
        m_popup = new BBBasePopupWindow(m_context);
        m_popup.setOutsideTouchable(false);
        m_popup.setBackgroundDrawable(new ColorDrawable(0));
        m_popup.setTouchable(true);
    	m_popup.setFocusable(true);
    	
        m_popup.setTouchInterceptor(new PopupTouchListener(this));

    }    
    
    protected void _setAnimation(int id)
    {
        m_popup.setAnimationStyle(id);
    }
    
    /**
     * Always returns true here; it is protected so subclasses can return a different answer.
     */
    protected boolean _isAutoTouchClosed()
    {
        return true;
    }
    
    public void setContentView(View v) 
    {
        m_rootView = v;
        m_popup.setContentView(m_rootView);
    }
    
    public View findViewById(int id) 
    {
        // Returns null instead of throwing when no content view has been set.
        return m_rootView == null ? null : m_rootView.findViewById(id);
    }

    public void setContentView(int resID) 
    {
        LayoutInflater inflator = (LayoutInflater) m_context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent means the layout root's own layout params are not resolved
        // against a container.
        View root = inflator.inflate(resID, null);
        setContentView(root);
    }

    protected void _preShow()
    {
        if (m_rootView == null)
		{
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}
        // Resets both dimensions to wrap content, so any size set by setUISize is overwritten
        // whenever a show method runs.
        m_popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		m_popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        m_popup.setFocusable(true);
    }
    
    public void setUISize(int width, int height){
    	m_popup.setWidth(width);
    	m_popup.setHeight(height);
    }
    
    public void showAt(View anchor, int x, int y) 
    {        
        _preShow();
	    if(ContextUtil.isContextValid(m_rootView.getContext()))
            m_popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
	
	public void showAtCenter(View anchor) 
    {        
        _preShow();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		// Measures with the screen size as an upper bound, because getWidth and getHeight hold
		// values only after layout.
		m_rootView.measure(
				View.MeasureSpec.makeMeasureSpec(AppConfig.screenWidth,
						View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(AppConfig.screenHeight,
						View.MeasureSpec.AT_MOST));
		int rootWidth = m_rootView.getMeasuredWidth();
		int rootHeight = m_rootView.getMeasuredHeight();
        Logger.d("Root:%s Root content size:(%d,%d) :(%d,%d)", rectToString(anchorRect), rootWidth,rootHeight, m_rootView.getWidth(), m_rootView.getHeight());

		// centered horizontally on the screen, vertically on the anchor
		int xPos = (AppConfig.screenWidth - rootWidth) / 2;
		// For example, a screen width of 1080 and content 600 wide give an x of 240. An anchor at
		// top 500 that is 100 tall, with content 60 tall, gives a y of 520.
		int yPos = anchorRect.top + ((anchor.getHeight() - rootHeight) / 2);
	    if(ContextUtil.isContextValid(m_rootView.getContext()))
            m_popup.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}
    
    private String rectToString(Rect r){
        String ret = String.format(Locale.US, "%d,%d,%d,%d", r.left, r.top, r.right, r.bottom);
        return ret;
    }

    public void close() 
    {
        // Does nothing if the popup is absent or already hidden.
        if(m_popup == null || m_popup.isShowing() == false)
            return;
        
        m_popup.dismiss();
    }

}
