/*
 * Click handler for the option coded 258: it passes that code, a label and three buttons to the
 * filter dialog's access$2800, the method shared with the 257 and 259 listeners.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class Option258ClickListener implements View.OnClickListener
{
    
    final LookAroundFilterDialog  owner;
    
    private final Button     thirdButton;
    
    private final Button     secondButton;
    
    private final TextView   textView;
    
    private final Button     firstButton;
    
    Option258ClickListener(final LookAroundFilterDialog owner, final TextView textView, final Button firstButton, final Button secondButton, final Button thirdButton)
    {
        this.owner = owner;
        this.textView = textView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
    
    @Override
    public final void onClick(final View view)
    {
        // Buttons go first, second, third regardless of field order, so the dialog receives them
        // consistently.
        LookAroundFilterDialog.access$2800(owner, 258, textView, firstButton, secondButton, thirdButton);
    }
}
