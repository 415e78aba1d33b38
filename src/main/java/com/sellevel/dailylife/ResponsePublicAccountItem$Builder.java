package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class ResponsePublicAccountItem$Builder extends com.squareup.wire.Message.Builder<ResponsePublicAccountItem> {
  public ByteString request_id;
  public List<PublicAccountItem> items;
  public Integer version;

  public ResponsePublicAccountItem$Builder() {
  }

  public ResponsePublicAccountItem$Builder(ResponsePublicAccountItem message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.items = message.items == null ? null : new java.util.ArrayList<>(message.items);
    this.version = message.version;
  }

  public final ResponsePublicAccountItem$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ResponsePublicAccountItem$Builder items(List<PublicAccountItem> items) {
    this.items = items;
    return this;
  }

  public final ResponsePublicAccountItem$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final ResponsePublicAccountItem build() {
    return new ResponsePublicAccountItem(this);
  }
}
