/*
 * Callbacks and data the popup needs from its host: title clicks, dismissal, member ids and the
 * empty-list text.
 */
package com.zalsabex.ui.view.chat.discussion;

import java.util.List;

public interface OnlineMembersHost {
    void onTitleClicked();
    void onPopupDismissed();
    List<Integer> getMemberList();
    String getNoMemberTxt();
}
