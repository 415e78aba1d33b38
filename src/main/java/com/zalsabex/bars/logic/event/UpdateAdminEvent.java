/*
 * Network event reporting a role change: the role value, the user's id and name, and the bar it
 * applies to.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

public class UpdateAdminEvent extends NetworkEvent {
    public final int mRole;
    public final int mUserId;
    public final String mUserName;
    public final int mBarId;

    public UpdateAdminEvent(RequestId id, int role, int userId, String userName, int barId) {
        super(id);
        mRole = role;
        mUserId = userId;
        mUserName = userName;
        mBarId = barId;
    }
}
