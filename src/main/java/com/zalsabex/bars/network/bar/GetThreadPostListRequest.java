/*
 * Builds the command 52 request for one page of a thread's posts. The thread id goes in objid and
 * the paging goes in a cursor, which is always attached, even when it carries no start.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.RequestObjectList$Builder;
import com.squareup.wire.Message;

public class GetThreadPostListRequest extends TCPBarNewNetworkRequest {

    private long mThreadId;

    private int mStartIndex;

    public GetThreadPostListRequest(long threadId, int startIndex, int size) {
        mThreadId = threadId;
        mStartIndex = startIndex;
        mSize = size;
    }

    /**
     * Declared after the constructor, but it is still an ordinary instance field that the
     * constructor sets.
     */
    private int mSize;

    @Override
    protected Message getMessage() {
      RequestObjectList$Builder builder = new RequestObjectList$Builder();
      builder.objid(mThreadId);
      builder.requestid(getId().getValue());
      CursorInfo$Builder cBuilder = new CursorInfo$Builder();
      // Size defaults to 20 and is replaced only by a positive size; for example, size 0 still
      // asks for 20. A negative start leaves the start unset.
      cBuilder.size(20);
      if (mStartIndex >= 0) {
          cBuilder.start(mStartIndex);
      }
      // For example, start 40 with size 30 sends start 40 and size 30, because this later size
      // call overrides the default 20.
      if (mSize > 0) {
          cBuilder.size(mSize);
      }
      return builder.cursor(cBuilder.build()).build();
    }

    @Override
    protected int getRequestCommand() {
        return 52;
    }

    @Override
    protected int getResponseCommand() {
        return 52;
    }

}
