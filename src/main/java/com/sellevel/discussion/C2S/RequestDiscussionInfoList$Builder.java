package com.sellevel.discussion.C2S;

import java.util.List;

public final class RequestDiscussionInfoList$Builder extends com.squareup.wire.Message.Builder<RequestDiscussionInfoList> {
  public List<RequestDiscussionInfo> requests;

  public RequestDiscussionInfoList$Builder() {
  }

  public RequestDiscussionInfoList$Builder(RequestDiscussionInfoList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requests = message.requests == null ? null : new java.util.ArrayList<>(message.requests);
  }

  public final RequestDiscussionInfoList$Builder requests(List<RequestDiscussionInfo> requests) {
    this.requests = requests;
    return this;
  }

  @Override
  public final RequestDiscussionInfoList build() {
    return new RequestDiscussionInfoList(this);
  }
}
