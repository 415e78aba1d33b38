package com.zalsabex.ui.view.settings.about;

import android.view.View;

/**
 * The About screen's home button closes the screen.
 */
final class HomeActionListener implements View.OnClickListener
{
    final BTSettingAboutView view;

    HomeActionListener(BTSettingAboutView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        view.finishActivity();
    }
}
