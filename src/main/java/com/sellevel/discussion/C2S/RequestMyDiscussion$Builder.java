package com.sellevel.discussion.C2S;

public final class RequestMyDiscussion$Builder extends com.squareup.wire.Message.Builder<RequestMyDiscussion> {
  public RequestMyDiscussion$Builder() {
  }

  public RequestMyDiscussion$Builder(RequestMyDiscussion message) {
    super(message);
  }

  @Override
  public final RequestMyDiscussion build() {
    return new RequestMyDiscussion(this);
  }
}
