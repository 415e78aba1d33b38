package com.zalsabex.bars.protocol.cmd;

public final class MemberInfo$Builder extends com.squareup.wire.Message.Builder<MemberInfo> {
  public Integer barid;
  public Integer userid;
  public Integer role;
  public Integer status;
  public Integer level;
  public Integer score;
  public Integer nextlevelscore;
  public Integer checkincount;
  public Integer checkinscore;
  public Integer likethreadscore;
  public Integer recoverytime;
  public Integer lastcheckintime;

  public MemberInfo$Builder() {
  }

  public MemberInfo$Builder(MemberInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.userid = message.userid;
    this.role = message.role;
    this.status = message.status;
    this.level = message.level;
    this.score = message.score;
    this.nextlevelscore = message.nextlevelscore;
    this.checkincount = message.checkincount;
    this.checkinscore = message.checkinscore;
    this.likethreadscore = message.likethreadscore;
    this.recoverytime = message.recoverytime;
    this.lastcheckintime = message.lastcheckintime;
  }

  public final MemberInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final MemberInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  public final MemberInfo$Builder role(Integer role) {
    this.role = role;
    return this;
  }

  public final MemberInfo$Builder status(Integer status) {
    this.status = status;
    return this;
  }

  public final MemberInfo$Builder level(Integer level) {
    this.level = level;
    return this;
  }

  public final MemberInfo$Builder score(Integer score) {
    this.score = score;
    return this;
  }

  public final MemberInfo$Builder nextlevelscore(Integer nextlevelscore) {
    this.nextlevelscore = nextlevelscore;
    return this;
  }

  public final MemberInfo$Builder checkincount(Integer checkincount) {
    this.checkincount = checkincount;
    return this;
  }

  public final MemberInfo$Builder checkinscore(Integer checkinscore) {
    this.checkinscore = checkinscore;
    return this;
  }

  public final MemberInfo$Builder likethreadscore(Integer likethreadscore) {
    this.likethreadscore = likethreadscore;
    return this;
  }

  public final MemberInfo$Builder recoverytime(Integer recoverytime) {
    this.recoverytime = recoverytime;
    return this;
  }

  public final MemberInfo$Builder lastcheckintime(Integer lastcheckintime) {
    this.lastcheckintime = lastcheckintime;
    return this;
  }

  @Override
  public final MemberInfo build() {
    return new MemberInfo(this);
  }
}
