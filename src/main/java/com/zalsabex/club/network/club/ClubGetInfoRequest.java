package com.zalsabex.club.network.club;

import com.zalsabex.club.network.ClubCommandRequest;

/**
 * Asks for a club's profile (162/3).
 */
public final class ClubGetInfoRequest extends ClubCommandRequest {
    public ClubGetInfoRequest(long clubId) {
        super(3, clubId, null);
    }
}
