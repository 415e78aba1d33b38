/*
 * Pairs a member's user info with their geo info for one slot of a popup row. Geo info is null for
 * the current user's entry.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.support.annotation.Nullable;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;

public final class MemberEntry {
    final BBUserInfo userInfo;
    final @Nullable
    BBUserGeoInfo geoInfo;

    public MemberEntry(BBUserInfo userInfo, @Nullable BBUserGeoInfo geoInfo) {
        this.userInfo = userInfo;
        this.geoInfo = geoInfo;
    }
}
