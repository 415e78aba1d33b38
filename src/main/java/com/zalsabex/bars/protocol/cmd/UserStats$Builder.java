package com.zalsabex.bars.protocol.cmd;

public final class UserStats$Builder extends com.squareup.wire.Message.Builder<UserStats> {
  public Integer userid;
  public Boolean isdisable;
  public Integer threadcount;
  public Integer postcount;
  public Integer commentcount;
  public Integer likecount;

  public UserStats$Builder() {
  }

  public UserStats$Builder(UserStats message) {
    super(message);
    if (message == null) {
      return;
    }
    this.userid = message.userid;
    this.isdisable = message.isdisable;
    this.threadcount = message.threadcount;
    this.postcount = message.postcount;
    this.commentcount = message.commentcount;
    this.likecount = message.likecount;
  }

  public final UserStats$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  public final UserStats$Builder isdisable(Boolean isdisable) {
    this.isdisable = isdisable;
    return this;
  }

  public final UserStats$Builder threadcount(Integer threadcount) {
    this.threadcount = threadcount;
    return this;
  }

  public final UserStats$Builder postcount(Integer postcount) {
    this.postcount = postcount;
    return this;
  }

  public final UserStats$Builder commentcount(Integer commentcount) {
    this.commentcount = commentcount;
    return this;
  }

  public final UserStats$Builder likecount(Integer likecount) {
    this.likecount = likecount;
    return this;
  }

  @Override
  public final UserStats build() {
    return new UserStats(this);
  }
}
