package com.zalsabex.bars.protocol.cmd;


import java.util.List;

public final class ThreadInfo$Builder extends com.squareup.wire.Message.Builder<ThreadInfo> {
  public Integer barid;
  public Long threadid;
  public Integer updatetime;
  public Integer stattime;
  public Integer userid;
  public String subject;
  public Integer flag;
  public Integer likecount;
  public Integer commentcount;
  public Integer postcount;
  public Long viewcount;
  public Integer createtime;
  public Integer status;
  public Long firstpostid;
  public List<Integer> likeduserids;
  public Integer lastposttime;

  public ThreadInfo$Builder() {
  }

  public ThreadInfo$Builder(ThreadInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.updatetime = message.updatetime;
    this.stattime = message.stattime;
    this.userid = message.userid;
    this.subject = message.subject;
    this.flag = message.flag;
    this.likecount = message.likecount;
    this.commentcount = message.commentcount;
    this.postcount = message.postcount;
    this.viewcount = message.viewcount;
    this.createtime = message.createtime;
    this.status = message.status;
    this.firstpostid = message.firstpostid;
    this.likeduserids = message.likeduserids == null ? null : new java.util.ArrayList<>(message.likeduserids);
    this.lastposttime = message.lastposttime;
  }

  public final ThreadInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final ThreadInfo$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final ThreadInfo$Builder updatetime(Integer updatetime) {
    this.updatetime = updatetime;
    return this;
  }

  public final ThreadInfo$Builder stattime(Integer stattime) {
    this.stattime = stattime;
    return this;
  }

  public final ThreadInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  public final ThreadInfo$Builder subject(String subject) {
    this.subject = subject;
    return this;
  }

  public final ThreadInfo$Builder flag(Integer flag) {
    this.flag = flag;
    return this;
  }

  public final ThreadInfo$Builder likecount(Integer likecount) {
    this.likecount = likecount;
    return this;
  }

  public final ThreadInfo$Builder commentcount(Integer commentcount) {
    this.commentcount = commentcount;
    return this;
  }

  public final ThreadInfo$Builder postcount(Integer postcount) {
    this.postcount = postcount;
    return this;
  }

  public final ThreadInfo$Builder viewcount(Long viewcount) {
    this.viewcount = viewcount;
    return this;
  }

  public final ThreadInfo$Builder createtime(Integer createtime) {
    this.createtime = createtime;
    return this;
  }

  public final ThreadInfo$Builder status(Integer status) {
    this.status = status;
    return this;
  }

  public final ThreadInfo$Builder firstpostid(Long firstpostid) {
    this.firstpostid = firstpostid;
    return this;
  }

  public final ThreadInfo$Builder likeduserids(List<Integer> likeduserids) {
    this.likeduserids = likeduserids;
    return this;
  }

  public final ThreadInfo$Builder lastposttime(Integer lastposttime) {
    this.lastposttime = lastposttime;
    return this;
  }

  @Override
  public final ThreadInfo build() {
    return new ThreadInfo(this);
  }
}
