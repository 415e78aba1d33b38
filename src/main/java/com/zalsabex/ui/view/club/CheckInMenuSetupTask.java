/*
 * Posted from refreshContentView to build the club overlays once the chat view sits in a
 * FrameLayout. It adds a floating button below the action bar and a full-size check-in menu with
 * six items, plus a global layout listener on the parent. A second pass builds nothing once
 * floatingButton exists, and for non-members both overlays start hidden.
 */
package com.zalsabex.ui.view.club;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.club.ui.widget.BTClubFloatingButton;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class CheckInMenuSetupTask implements Runnable {
    final BTClubChatView chatView;

    CheckInMenuSetupTask(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        // ensureDateView runs on every pass, before the early-return checks.
        chatView.ensureDateView();
        FrameLayout parentLayout = (FrameLayout)chatView.getParent();
        // Needs a parent and an action bar, and stops if an earlier pass already built the button,
        // so repeated refreshes never add the overlays twice.
        if ((parentLayout == null) || (chatView.m_actionBar == null) || chatView.floatingButton != null)
        {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Uses the action bar's measured height, which is 0 if the bar has not been measured yet.
        lp.topMargin = chatView.m_actionBar.getMeasuredHeight();
        lp.gravity = Gravity.TOP;
        chatView.floatingButton = new BTClubFloatingButton(chatView.getContext());
        chatView.floatingButton.setData(chatView.session);
        parentLayout.addView(chatView.floatingButton, lp);
        
        //add check in
        if (chatView.checkInMenu == null) {
            // The menu fills the parent below the action bar. It is added after the button, so the
            // FrameLayout draws it on top.
            FrameLayout.LayoutParams checkInLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            checkInLayoutParams.gravity = Gravity.TOP;
            checkInLayoutParams.topMargin = chatView.m_actionBar.getMeasuredHeight();
            chatView.checkInMenu = new BTClubCheckInMenu(chatView.getActivity(), 0);
            chatView.checkInMenu.setCheckedInButtonOnClick(new CheckInButtonClickListener(chatView));
            chatView.checkInMenu.setData((int)chatView.session.getId(),false);
            // The items are handed to the menu in this order.
            chatView.checkInMenu.addMenuItem(new StickerMenuItem(chatView));
            chatView.checkInMenu.addMenuItem(new ClubCheckInPictureItem(chatView));
            chatView.checkInMenu.addMenuItem(new ClubCheckInLocationItem(chatView));
            chatView.checkInMenu.addMenuItem(new ClubCheckInTextItem(chatView));
            chatView.checkInMenu.addMenuItem(new ClubCheckInVoiceItem(chatView));
            chatView.checkInMenu.addMenuItem(new ClubCheckInQuickItem(chatView));
            parentLayout.addView(chatView.checkInMenu,checkInLayoutParams);
            // Added once, together with the menu, so a repeated setup never stacks layout
            // listeners.
            parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ClubChatLayoutListener(chatView, parentLayout));
            // Non-members get both overlays set to GONE, and ShowCheckInButtonTask makes them
            // visible again.
            if (!chatView.clubInfo.isMemberMe()) {
                chatView.floatingButton.setVisibility(View.GONE);
                chatView.checkInMenu.setVisibility(View.GONE);
            }
        }
        
    }
}
