package com.zalsabex.club.network.club;

import com.veltenex.util.Logger;
import com.zalsabex.club.network.ClubRequest;

/**
 * Asks for the clubs around a place. The club-find command and its message are not shown in the
 * sources (see 'Club notes' in the README), so the request is logged and not sent.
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
        Logger.info("Club find at %f,%f (\"%s\", page %d, %d, look-around %b) not sent: no club-find command is shown",
                latitude, longitude, keyword, page, count, lookAround);
    }
}
