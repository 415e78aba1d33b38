package com.zalsabex.club.network.member;

import com.zalsabex.club.network.ClubCommandRequest;

/**
 * Asks for the titles a club gives its members (162/44).
 */
public final class MemberGetTitleRequest extends ClubCommandRequest {
    public MemberGetTitleRequest(long clubId) {
        super(44, clubId, null);
    }
}
