/*
 * The discussion counterpart of the club member section. It fills the tag overlay with one
 * UserTagData row per member of the discussion named by overlay.discussionId: every member on
 * reset, and name matches on performFilter. The holder is fetched again on each call, and a filter
 * that leaves no rows fires the tag selection event with the discussion id and a null user.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;

import com.zalsabex.ui.view.chat.tag.user.UserTagData;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ListSection;

final class DiscussionTagMemberSection extends ListSection {
    final BBDiscussionTagOverlayListView overlay;
    DiscussionTagMemberSection(BBDiscussionTagOverlayListView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void reset() {
        super.reset();
        DiscussionHolder discussionholder = DiscussionHolder.fromId(overlay.discussionId);
        // The holder and its member list are used without checks, so both must be non-null.
        for (BBDiscussionMemberInfo bbdiscussionmemberinfo : discussionholder.getMembers()) {
            BBUserInfo bbuserinfo = AvatarManager.getInstance().getUserInfo(bbdiscussionmemberinfo.getMemberid());
            UserTagData usertagdata = new UserTagData();
            usertagdata.setData(bbuserinfo);
            m_hostList.add(usertagdata);
        }

    }

    @Override
    public final void performFilter(String s) {
        super.performFilter(s);
        DiscussionHolder discussionholder = DiscussionHolder.fromId(overlay.discussionId);
        for (BBDiscussionMemberInfo bbdiscussionmemberinfo : discussionholder.getMembers())
        {
            BBUserInfo bbuserinfo = AvatarManager.getInstance().getUserInfo(bbdiscussionmemberinfo.getMemberid());
            // The display name is lower-cased but s is not, so the filter must be passed in lower
            // case. For example, "jo" keeps "John" and "Jo Ann".
            if (!bbuserinfo.getDisplayName().toLowerCase().contains(s)) {
                continue;
            }
            UserTagData usertagdata = new UserTagData();
            usertagdata.setData(bbuserinfo);
            m_hostList.add(usertagdata);
        }

        // no member matches the filter: report an empty selection
        if (m_hostList.size() == 0) {
            // Fires after every filter pass that leaves m_hostList empty.
            ChatSessionManager.getInstance().getTagSelectionEvent().fire(new Pair(Long.valueOf(overlay.discussionId), null));
        }
    }
}
