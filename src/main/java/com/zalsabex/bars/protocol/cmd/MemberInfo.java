package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A user's standing in a bar: role -1 is no member; status 0 member, 2 kicked, 3 banned
 * until recoverytime; level, score and the check-in record.
 */
public final class MemberInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_ROLE = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
  public static final Integer DEFAULT_SCORE = Integer.valueOf(0);
  public static final Integer DEFAULT_NEXTLEVELSCORE = Integer.valueOf(0);
  public static final Integer DEFAULT_CHECKINCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_CHECKINSCORE = Integer.valueOf(0);
  public static final Integer DEFAULT_LIKETHREADSCORE = Integer.valueOf(0);
  public static final Integer DEFAULT_RECOVERYTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_LASTCHECKINTIME = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer role;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer status;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer level;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer score;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer nextlevelscore;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer checkincount;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer checkinscore;

  @ProtoField(tag = 10, type = Datatype.INT32)
  public final Integer likethreadscore;

  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer recoverytime;

  @ProtoField(tag = 12, type = Datatype.INT32)
  public final Integer lastcheckintime;

  MemberInfo(MemberInfo$Builder builder) {
    super(builder);
    this.barid = builder.barid;
    this.userid = builder.userid;
    this.role = builder.role;
    this.status = builder.status;
    this.level = builder.level;
    this.score = builder.score;
    this.nextlevelscore = builder.nextlevelscore;
    this.checkincount = builder.checkincount;
    this.checkinscore = builder.checkinscore;
    this.likethreadscore = builder.likethreadscore;
    this.recoverytime = builder.recoverytime;
    this.lastcheckintime = builder.lastcheckintime;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MemberInfo)) {
      return false;
    }
    MemberInfo o = (MemberInfo) other;
    return equals(barid, o.barid)
        && equals(userid, o.userid)
        && equals(role, o.role)
        && equals(status, o.status)
        && equals(level, o.level)
        && equals(score, o.score)
        && equals(nextlevelscore, o.nextlevelscore)
        && equals(checkincount, o.checkincount)
        && equals(checkinscore, o.checkinscore)
        && equals(likethreadscore, o.likethreadscore)
        && equals(recoverytime, o.recoverytime)
        && equals(lastcheckintime, o.lastcheckintime);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = barid != null ? barid.hashCode() : 0;
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (role != null ? role.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (score != null ? score.hashCode() : 0);
      result = result * 37 + (nextlevelscore != null ? nextlevelscore.hashCode() : 0);
      result = result * 37 + (checkincount != null ? checkincount.hashCode() : 0);
      result = result * 37 + (checkinscore != null ? checkinscore.hashCode() : 0);
      result = result * 37 + (likethreadscore != null ? likethreadscore.hashCode() : 0);
      result = result * 37 + (recoverytime != null ? recoverytime.hashCode() : 0);
      result = result * 37 + (lastcheckintime != null ? lastcheckintime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
