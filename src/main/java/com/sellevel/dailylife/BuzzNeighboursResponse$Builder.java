package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class BuzzNeighboursResponse$Builder extends com.squareup.wire.Message.Builder<BuzzNeighboursResponse> {
  public Integer error_no;
  public String error_msg;
  public ByteString request_id;
  public List<BuzzLocationInfo> neighbours_buzz_infos;

  public BuzzNeighboursResponse$Builder() {
  }

  public BuzzNeighboursResponse$Builder(BuzzNeighboursResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.error_no = message.error_no;
    this.error_msg = message.error_msg;
    this.request_id = message.request_id;
    this.neighbours_buzz_infos = message.neighbours_buzz_infos == null ? null : new java.util.ArrayList<>(message.neighbours_buzz_infos);
  }

  public final BuzzNeighboursResponse$Builder error_no(Integer error_no) {
    this.error_no = error_no;
    return this;
  }

  public final BuzzNeighboursResponse$Builder error_msg(String error_msg) {
    this.error_msg = error_msg;
    return this;
  }

  public final BuzzNeighboursResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final BuzzNeighboursResponse$Builder neighbours_buzz_infos(List<BuzzLocationInfo> neighbours_buzz_infos) {
    this.neighbours_buzz_infos = neighbours_buzz_infos;
    return this;
  }

  @Override
  public final BuzzNeighboursResponse build() {
    return new BuzzNeighboursResponse(this);
  }
}
