package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ResponseUserStats$Builder extends com.squareup.wire.Message.Builder<ResponseUserStats> {
  public Long requestid;
  public Integer error;
  public List<UserStats> users;

  public ResponseUserStats$Builder() {
  }

  public ResponseUserStats$Builder(ResponseUserStats message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.error = message.error;
    this.users = message.users == null ? null : new java.util.ArrayList<>(message.users);
  }

  public final ResponseUserStats$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final ResponseUserStats$Builder error(Integer error) {
    this.error = error;
    return this;
  }

  public final ResponseUserStats$Builder users(List<UserStats> users) {
    this.users = users;
    return this;
  }

  @Override
  public final ResponseUserStats build() {
    return new ResponseUserStats(this);
  }
}
