/*
 * A confirm dialog: the constructor inflates the layout named by getResourceId, wires its buttons
 * to listeners that report to a weakly held ConfirmBoxCallback, and fills in the text through
 * updateUI. Subclasses change the layout and the text handling by overriding those two methods,
 * which run inside the constructor. showAtCenter wraps the view in a BasePopupHolder, and dismiss
 * closes it; each button listener calls dismiss after notifying.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.lang.ref.WeakReference;

public class ConfirmDialogPopup
{
    protected View m_rootView;
    /**
     * Held weakly, so the caller must keep its own reference to the callback, or button clicks
     * will only dismiss.
     */
    WeakReference<com.veltenex.ui.control.ConfirmBoxCallback> m_callback;
    protected BasePopupHolder mPopup;

    public ConfirmDialogPopup(Context context, String text)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // getResourceId and updateUI are overridable and run here, before any subclass field
        // initializers, so overrides may rely only on m_rootView or on static values.
        m_rootView = inflater.inflate(getResourceId(), null);
        ViewUtils.setOnClick(m_rootView, R.id.cancel_btn, new CancelButtonClickListener(this));
        ViewUtils.setOnClick(m_rootView, R.id.confirm_btn, new ConfirmButtonClickListener(this));
        updateUI(text);
    }

    public ConfirmDialogPopup(Context context, String text, int btnstringid)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        m_rootView = inflater.inflate(getResourceId(), null);

        // Single-button form: cancel is hidden, and confirm gets vertical margins of limit20, a
        // minimum width of three times limit20 and side padding of limit5.
        m_rootView.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        View button = m_rootView.findViewById(R.id.confirm_btn);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(0, ConfigLimits.limit20, 0, ConfigLimits.limit20);
        button.setMinimumWidth(ConfigLimits.limit20 * 3);
        button.setPadding(ConfigLimits.limit5, 0, ConfigLimits.limit5, 0);
        button.setLayoutParams(layoutparams);
        if (button instanceof Button)
        {
            ((Button)button).setText(ResourceUtils.getString(btnstringid));
        }
        ViewUtils.setOnClick(m_rootView, R.id.confirm_btn, new ConfirmCloseClickListener(this));
        updateUI(text);
    }

    public void setConfirmBtnText(int btnstringid)
    {
        ViewUtils.setText(m_rootView, R.id.confirm_btn, ResourceUtils.getString(btnstringid));
    }

    public void setCancelButtonText(int textResId)
    {
        ViewUtils.setText(m_rootView, R.id.cancel_btn, ResourceUtils.getString(textResId));
    }

    public void setCancelButtonVisibility(int visibility)
    {
        ViewUtils.setVisibility(m_rootView, R.id.cancel_btn, visibility);
    }

    protected int getResourceId()
    {
        return Layout2.bt_confirm_dialog_popup;
    }

    protected void updateUI(String text)
    {
        ViewUtils.setText(m_rootView, R.id.menu_title, text);
    }

    public void setCallback(ConfirmBoxCallback callback)
    {
        m_callback = new WeakReference<ConfirmBoxCallback>(callback);
    }

    public void showAtCenter(View view)
    {
        // A new holder is made on each call, so dismiss affects only the most recent one.
        mPopup = new BasePopupHolder(m_rootView);
        mPopup.show(view);
    }

    public void dismiss()
    {
        // Does nothing before showAtCenter has been called.
        if (mPopup != null)
            mPopup.dismiss();
    }
}
