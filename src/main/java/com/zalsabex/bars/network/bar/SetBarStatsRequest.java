package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.SetUserStats$Builder;
import com.squareup.wire.Message;

/**
 * Hides (true) or shows the user's forum counts to others.
 */
public class SetBarStatsRequest extends TCPBarNewNetworkRequest {

    private final boolean mDisable;

    public SetBarStatsRequest(boolean disable) {
        mDisable = disable;
    }

    @Override
    protected Message getMessage() {
        return new SetUserStats$Builder().requestid(getId().getValue()).isdisable(mDisable).build();
    }

    @Override
    protected int getRequestCommand() {
        return 101;
    }

    @Override
    protected int getResponseCommand() {
        return 101;
    }
}
