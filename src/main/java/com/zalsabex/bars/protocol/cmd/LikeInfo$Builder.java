package com.zalsabex.bars.protocol.cmd;

public final class LikeInfo$Builder extends com.squareup.wire.Message.Builder<LikeInfo> {
  public Integer barid;
  public Long threadid;
  public Long postid;
  public Integer userid;
  public Integer createtime;

  public LikeInfo$Builder() {
  }

  public LikeInfo$Builder(LikeInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.postid = message.postid;
    this.userid = message.userid;
    this.createtime = message.createtime;
  }

  public final LikeInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final LikeInfo$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final LikeInfo$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  public final LikeInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  public final LikeInfo$Builder createtime(Integer createtime) {
    this.createtime = createtime;
    return this;
  }

  @Override
  public final LikeInfo build() {
    return new LikeInfo(this);
  }
}
