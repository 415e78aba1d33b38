package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CreateThread$Builder;
import com.squareup.wire.Message;

/**
 * Starts a thread in a bar with its title and its first post; the answer is the new thread.
 */
public class CreateThreadRequest extends TCPBarNewNetworkRequest {
    private final int mBarId;
    private final String mSubject;
    private final String mContent;

    public CreateThreadRequest(int barId, String subject, String content) {
        mBarId = barId;
        mSubject = subject;
        mContent = content;
    }

    @Override
    protected Message getMessage() {
        return new CreateThread$Builder().requestid(getId().getValue()).barid(mBarId).subject(mSubject)
                .content(mContent).build();
    }

    @Override
    protected int getRequestCommand() {
        return 45;
    }

    @Override
    protected int getResponseCommand() {
        return 45;
    }
}
