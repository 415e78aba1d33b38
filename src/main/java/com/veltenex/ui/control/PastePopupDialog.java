/*
 * A confirm dialog with its own layout, a send button, and a caller-supplied view inserted at the
 * top of its menu panel. Its updateUI override runs inside the parent constructor. It shows the
 * title in app_name and hides that view when the title is empty.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.util.Locale;

public class PastePopupDialog extends ConfirmDialogPopup
{
    /**
     * Base unit for the inserted view: if limit10 were 10, an image would be capped at 120 high by
     * 140 wide, with a top margin of 20.
     */
    private static final int iconUnit = ConfigLimits.limit10;

    public PastePopupDialog(Context context, String title, View content)
    {
        super(context, title);
        LinearLayout menuPanel = (LinearLayout) super.m_rootView
                .findViewById(R.id.menu_panel);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (content instanceof android.widget.ImageView)
        {
            ImageView icon = (ImageView) content;
            icon.setAdjustViewBounds(true);
            icon.setMaxHeight(iconUnit * 12);
            icon.setMaxWidth(iconUnit * 14);
        }

        params.topMargin = iconUnit * 2;
        content.setLayoutParams(params);
        // Index 0 places the content above everything else in the panel.
        menuPanel.addView(content, 0);
    }

    @Override
    protected void updateUI(String text)
    {
        Button confirm = (Button) super.m_rootView.findViewById(R.id.confirm_btn);
        // Confirm always gets the send label here; setButtonTexts can replace it later.
        confirm.setText(R.string.bt_send);

        if (TextUtils.isEmpty(text))
        {
            ViewUtils.setVisibility(m_rootView, R.id.app_name, View.GONE);
        }
        else
        {
            ViewUtils.setVisibility(m_rootView, R.id.app_name, View.VISIBLE);
            ViewUtils.setText(m_rootView, R.id.app_name, text);
        }
    }

    public final void showFrom(final String name)
    {
        String from = ResourceUtils.getString(R.string.label_from);
        ViewUtils.setVisibility(m_rootView, R.id.app_name, View.VISIBLE);
        // Formats the text as label, space, name; Locale.ENGLISH affects only the formatting, not
        // the label text.
        ViewUtils.setText(m_rootView, R.id.app_name, String.format(Locale.ENGLISH, "%1$s %2$s", from, name));
    }

    @Override
    protected int getResourceId()
    {
        return Layout2.bt_confirm_paste_dialog;
    }

    /**
     * The first text goes to confirm and the second to cancel; both ids must be Buttons.
     */
    public final void setButtonTexts(final String buttonText1, final String buttonText2)
    {
        ((Button) m_rootView.findViewById(R.id.confirm_btn)).setText(buttonText1);
        ((Button) m_rootView.findViewById(R.id.cancel_btn)).setText(buttonText2);
    }
}
