package com.zalsabex.bars.protocol.cmd;

public final class SetPostLike$Builder extends com.squareup.wire.Message.Builder<SetPostLike> {
  public Long requestid;
  public Integer barid;
  public Long threadid;
  public Long postid;
  public Boolean like;

  public SetPostLike$Builder() {
  }

  public SetPostLike$Builder(SetPostLike message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.postid = message.postid;
    this.like = message.like;
  }

  public final SetPostLike$Builder requestid(Long requestid) {
    this.requestid = requestid;
    return this;
  }

  public final SetPostLike$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final SetPostLike$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final SetPostLike$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  public final SetPostLike$Builder like(Boolean like) {
    this.like = like;
    return this;
  }

  @Override
  public final SetPostLike build() {
    return new SetPostLike(this);
  }
}
