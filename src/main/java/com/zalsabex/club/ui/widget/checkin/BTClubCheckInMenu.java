package com.zalsabex.club.ui.widget.checkin;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;

/**
 * The club chat's check-in button and the menu of check-in kinds it opens. A tap on an entry
 * closes the menu and runs the entry's listener.
 */
public class BTClubCheckInMenu extends FrameLayout {

    /** One entry of the menu: its icon, its label and what a tap does. */
    public interface BTClubCheckInMenuItem {
        int getIconId();

        int getLabelId();

        View.OnClickListener getOnClickListener();
    }

    private final TextView checkInButton;
    private final LinearLayout menu;
    private boolean checkedIn;

    public BTClubCheckInMenu(Activity activity, int style) {
        super(activity);
        checkInButton = new TextView(activity);
        checkInButton.setTextColor(Color.WHITE);
        checkInButton.setPadding(24, 12, 24, 12);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.TOP | Gravity.END;
        addView(checkInButton, buttonParams);
        menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.setVisibility(GONE);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        menuParams.gravity = Gravity.TOP | Gravity.END;
        addView(menu, menuParams);
        showCheckedIn();
    }

    public void setCheckedInButtonOnClick(View.OnClickListener listener) {
        checkInButton.setOnClickListener(listener);
    }

    /** The club's check-in state: checked in when told so or when a check-in was sent. */
    public void setData(int clubId, boolean checkedIn) {
        this.checkedIn = checkedIn || BBClubCheckInProxyManager.getInstance().isCheckedIn(clubId);
        showCheckedIn();
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void addMenuItem(BTClubCheckInMenuItem item) {
        TextView entry = new TextView(getContext());
        entry.setText(item.getLabelId());
        entry.setTextColor(Color.BLACK);
        entry.setCompoundDrawablesWithIntrinsicBounds(item.getIconId(), 0, 0, 0);
        entry.setCompoundDrawablePadding(16);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        entry.setPadding(24, 12, 24, 12);
        final View.OnClickListener listener = item.getOnClickListener();
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setVisibility(GONE);
                listener.onClick(v);
            }
        });
        menu.addView(entry);
    }

    /** Opens the menu, or closes it when it is open. */
    public void showMenu() {
        menu.setVisibility(menu.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public int getButtonHeight() {
        return checkInButton.getHeight();
    }

    public int getButtonBottom() {
        return checkInButton.getBottom();
    }

    private void showCheckedIn() {
        checkInButton.setText(checkedIn ? R.string.label_club_checkin_you : R.string.label_checking);
        if (checkedIn) {
            checkInButton.setBackgroundColor(0xFF27AE60);
        } else {
            checkInButton.setBackgroundResource(R.drawable.bg_label_checkin_bg);
        }
    }
}
