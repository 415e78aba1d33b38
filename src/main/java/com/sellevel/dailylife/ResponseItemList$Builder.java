package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class ResponseItemList$Builder extends com.squareup.wire.Message.Builder<ResponseItemList> {
  public ByteString request_id;
  public Integer error_no;
  public List<DailyItem> items;
  public List<Long> deleted_ids;

  public ResponseItemList$Builder() {
  }

  public ResponseItemList$Builder(ResponseItemList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.error_no = message.error_no;
    this.items = message.items == null ? null : new java.util.ArrayList<>(message.items);
    this.deleted_ids = message.deleted_ids == null ? null : new java.util.ArrayList<>(message.deleted_ids);
  }

  public final ResponseItemList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ResponseItemList$Builder error_no(Integer error_no) {
    this.error_no = error_no;
    return this;
  }

  public final ResponseItemList$Builder items(List<DailyItem> items) {
    this.items = items;
    return this;
  }

  public final ResponseItemList$Builder deleted_ids(List<Long> deleted_ids) {
    this.deleted_ids = deleted_ids;
    return this;
  }

  @Override
  public final ResponseItemList build() {
    return new ResponseItemList(this);
  }
}
