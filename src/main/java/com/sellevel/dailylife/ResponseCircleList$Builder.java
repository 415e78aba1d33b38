package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class ResponseCircleList$Builder extends com.squareup.wire.Message.Builder<ResponseCircleList> {
  public ByteString request_id;
  public Integer error_no;
  public Integer version;
  public List<CircleInfo> circles;

  public ResponseCircleList$Builder() {
  }

  public ResponseCircleList$Builder(ResponseCircleList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.error_no = message.error_no;
    this.version = message.version;
    this.circles = message.circles == null ? null : new java.util.ArrayList<>(message.circles);
  }

  public final ResponseCircleList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ResponseCircleList$Builder error_no(Integer error_no) {
    this.error_no = error_no;
    return this;
  }

  public final ResponseCircleList$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  public final ResponseCircleList$Builder circles(List<CircleInfo> circles) {
    this.circles = circles;
    return this;
  }

  @Override
  public final ResponseCircleList build() {
    return new ResponseCircleList(this);
  }
}
