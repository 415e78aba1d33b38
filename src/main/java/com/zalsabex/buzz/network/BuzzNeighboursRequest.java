/*
 * Builds the nearby-posts request packet from a position, a cursor position and a validity
 * interval. It always asks for club posts and embeds this request's id as bytes;
 * BBBuzzNeighboursProcessor turns the response's request id back into a RequestId for its events.
 */
package com.zalsabex.buzz.network;

import com.zalsabex.buzz.logic.processor.BBBuzzNeighboursProcessor;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.model.RequestId;
import com.squareup.wire.ByteString;
import com.sellevel.dailylife.RequestBuzzNeighbours$Builder;

public class BuzzNeighboursRequest extends TCPNetworkRequest {

    private final float latitude;
    private final float longitude;
    private final int cursor_pos;
    /**
     * Both constructors replace this initial value with the interval they are given.
     */
    private int time_interval = 259200;


    public BuzzNeighboursRequest(float latitude, float longitude, int cursor_pos, int time_interval) {
        super(BBBuzzNeighboursProcessor.CMD_TAG);
        this.latitude = latitude;
        this.longitude = longitude;
        this.cursor_pos = cursor_pos;
        this.time_interval = time_interval;
    }

    /**
     * Reuses a caller-supplied RequestId instead of creating one, so the caller chooses the id the
     * packet carries.
     */
    public BuzzNeighboursRequest(RequestId requestId, float latitude, float longitude, int cursor_pos, int time_interval){
        super(BBBuzzNeighboursProcessor.CMD_TAG,requestId);
        this.latitude = latitude;
        this.longitude = longitude;
        this.cursor_pos = cursor_pos;
        this.time_interval = time_interval;
    }
    @Override
    protected ChannelPacket getNetworkPacket() {
        RequestBuzzNeighbours$Builder builder = new RequestBuzzNeighbours$Builder();
        builder.longitude(Float.valueOf(this.longitude));
        builder.latitude(Float.valueOf(this.latitude));
        builder.cursor_pos(Integer.valueOf(this.cursor_pos));
        builder.need_club_buzz(Boolean.valueOf(true));
        // getId returns whichever id the base constructor set, either fresh or supplied by the
        // caller.
        builder.request_id(ByteString.of(getId().toBytes()));
        builder.valid_time_interval(Integer.valueOf(this.time_interval));
        return new ChannelPacket(161, 25, builder.build().toByteArray());
    }
}
