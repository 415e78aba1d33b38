package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class ResponseResult$Builder extends com.squareup.wire.Message.Builder<ResponseResult> {
  public ByteString request_id;
  public Integer error_no;
  public Long id;
  public Integer timestamp;

  public ResponseResult$Builder() {
  }

  public ResponseResult$Builder(ResponseResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.error_no = message.error_no;
    this.id = message.id;
    this.timestamp = message.timestamp;
  }

  public final ResponseResult$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ResponseResult$Builder error_no(Integer error_no) {
    this.error_no = error_no;
    return this;
  }

  public final ResponseResult$Builder id(Long id) {
    this.id = id;
    return this;
  }

  public final ResponseResult$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public final ResponseResult build() {
    return new ResponseResult(this);
  }
}
