package com.zalsabex.bars.protocol.cmd;

public final class PostInfo$Builder extends com.squareup.wire.Message.Builder<PostInfo> {
  public Integer barid;
  public Long threadid;
  public Long postid;
  public Integer updatetime;
  public Integer stattime;
  public Integer userid;
  public Integer floor;
  public String content;
  public Integer createtime;
  public Integer likecount;
  public Integer commentcount;
  public Integer status;

  public PostInfo$Builder() {
  }

  public PostInfo$Builder(PostInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.postid = message.postid;
    this.updatetime = message.updatetime;
    this.stattime = message.stattime;
    this.userid = message.userid;
    this.floor = message.floor;
    this.content = message.content;
    this.createtime = message.createtime;
    this.likecount = message.likecount;
    this.commentcount = message.commentcount;
    this.status = message.status;
  }

  public final PostInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final PostInfo$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final PostInfo$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  public final PostInfo$Builder updatetime(Integer updatetime) {
    this.updatetime = updatetime;
    return this;
  }

  public final PostInfo$Builder stattime(Integer stattime) {
    this.stattime = stattime;
    return this;
  }

  public final PostInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  public final PostInfo$Builder floor(Integer floor) {
    this.floor = floor;
    return this;
  }

  public final PostInfo$Builder content(String content) {
    this.content = content;
    return this;
  }

  public final PostInfo$Builder createtime(Integer createtime) {
    this.createtime = createtime;
    return this;
  }

  public final PostInfo$Builder likecount(Integer likecount) {
    this.likecount = likecount;
    return this;
  }

  public final PostInfo$Builder commentcount(Integer commentcount) {
    this.commentcount = commentcount;
    return this;
  }

  public final PostInfo$Builder status(Integer status) {
    this.status = status;
    return this;
  }

  @Override
  public final PostInfo build() {
    return new PostInfo(this);
  }
}
