package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class ResponseIdList$Builder extends com.squareup.wire.Message.Builder<ResponseIdList> {
  public ByteString request_id;
  public Integer error_no;
  public Integer user_id;
  public List<Long> item_ids;
  public Cursor cursor;

  public ResponseIdList$Builder() {
  }

  public ResponseIdList$Builder(ResponseIdList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.error_no = message.error_no;
    this.user_id = message.user_id;
    this.item_ids = message.item_ids == null ? null : new java.util.ArrayList<>(message.item_ids);
    this.cursor = message.cursor;
  }

  public final ResponseIdList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ResponseIdList$Builder error_no(Integer error_no) {
    this.error_no = error_no;
    return this;
  }

  public final ResponseIdList$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  public final ResponseIdList$Builder item_ids(List<Long> item_ids) {
    this.item_ids = item_ids;
    return this;
  }

  public final ResponseIdList$Builder cursor(Cursor cursor) {
    this.cursor = cursor;
    return this;
  }

  @Override
  public final ResponseIdList build() {
    return new ResponseIdList(this);
  }
}
