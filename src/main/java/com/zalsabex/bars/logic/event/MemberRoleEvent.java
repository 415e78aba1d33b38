/*
 * Network event with a page of member user roles and the start position for the next page.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.UserIdRole;
import com.veltenex.model.RequestId;

import java.util.List;

public class MemberRoleEvent extends NetworkEvent {
    public List<UserIdRole> mMemberRoleList;
    public Integer nextStart = null;

    public MemberRoleEvent(RequestId requestId, List<UserIdRole> memberRoleList, Integer lastStart) {
        super(requestId);
        mMemberRoleList = memberRoleList;
        // The next start is whatever the caller passes as lastStart, null included.
        nextStart = lastStart;
    }
}
