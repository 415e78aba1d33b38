package com.zalsabex.bars.protocol.cmd;

public final class CommentInfo$Builder extends com.squareup.wire.Message.Builder<CommentInfo> {
  public Integer barid;
  public Long threadid;
  public Long postid;
  public Long commentid;
  public Integer userid;
  public String content;
  public Integer replyuserid;
  public Long replycommentid;
  public Integer createtime;

  public CommentInfo$Builder() {
  }

  public CommentInfo$Builder(CommentInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.postid = message.postid;
    this.commentid = message.commentid;
    this.userid = message.userid;
    this.content = message.content;
    this.replyuserid = message.replyuserid;
    this.replycommentid = message.replycommentid;
    this.createtime = message.createtime;
  }

  public final CommentInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final CommentInfo$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final CommentInfo$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  public final CommentInfo$Builder commentid(Long commentid) {
    this.commentid = commentid;
    return this;
  }

  public final CommentInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  public final CommentInfo$Builder content(String content) {
    this.content = content;
    return this;
  }

  public final CommentInfo$Builder replyuserid(Integer replyuserid) {
    this.replyuserid = replyuserid;
    return this;
  }

  public final CommentInfo$Builder replycommentid(Long replycommentid) {
    this.replycommentid = replycommentid;
    return this;
  }

  public final CommentInfo$Builder createtime(Integer createtime) {
    this.createtime = createtime;
    return this;
  }

  @Override
  public final CommentInfo build() {
    return new CommentInfo(this);
  }
}
