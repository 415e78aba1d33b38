package com.zalsabex.club.network.club;

import com.zalsabex.club.network.ClubRequest;
import com.zalsabex.club.protocol.ClubFind$Builder;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.TcpClientManager;

/**
 * Asks for the clubs around a place (162/9), answered to BTFindClubPartitionProcessor.
 */
public final class ClubFindPartitionRequest implements ClubRequest {
    private final String keyword;
    private final double latitude;
    private final double longitude;
    private final int page;
    private final int count;
    private final boolean lookAround;

    public ClubFindPartitionRequest(String keyword, double latitude, double longitude, int page,
            int count, boolean lookAround) {
        this.keyword = keyword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.count = count;
        this.lookAround = lookAround;
    }

    @Override
    public void start() {
        TcpClientManager.getInstance().sendPacket(new ChannelPacket(162, 9, new ClubFind$Builder().keyword(keyword)
                .latitude(latitude).longitude(longitude).page(page).count(count).look_around(lookAround).build().toByteArray()));
    }
}
