package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class RequestItemList$Builder extends com.squareup.wire.Message.Builder<RequestItemList> {
  public ByteString request_id;
  public List<Long> item_ids;

  public RequestItemList$Builder() {
  }

  public RequestItemList$Builder(RequestItemList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.item_ids = message.item_ids == null ? null : new java.util.ArrayList<>(message.item_ids);
  }

  public final RequestItemList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RequestItemList$Builder item_ids(List<Long> item_ids) {
    this.item_ids = item_ids;
    return this;
  }

  @Override
  public final RequestItemList build() {
    return new RequestItemList(this);
  }
}
