package com.zalsabex.club.network.member;

import com.zalsabex.club.network.ClubCommandRequest;
import com.veltenex.model.RequestId;

/**
 * Asks for a club's members (162/26); the answer is known by its club, not by the request's id.
 */
public final class MemberGetListRequest extends ClubCommandRequest {
    public MemberGetListRequest(RequestId requestId, int clubId) {
        super(26, clubId, null);
    }
}
