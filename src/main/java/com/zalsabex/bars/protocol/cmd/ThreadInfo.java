package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A thread of a bar; flag holds the sticky, full sticky and editor's choice bits.
 */
public final class ThreadInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
  public static final Integer DEFAULT_STATTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final String DEFAULT_SUBJECT = "";
  public static final Integer DEFAULT_FLAG = Integer.valueOf(0);
  public static final Integer DEFAULT_LIKECOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_POSTCOUNT = Integer.valueOf(0);
  public static final Long DEFAULT_VIEWCOUNT = Long.valueOf(0L);
  public static final Integer DEFAULT_CREATETIME = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Long DEFAULT_FIRSTPOSTID = Long.valueOf(0L);
  public static final List<Integer> DEFAULT_LIKEDUSERIDS = Collections.emptyList();
  public static final Integer DEFAULT_LASTPOSTTIME = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer updatetime;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer stattime;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String subject;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer flag;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer likecount;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer commentcount;

  @ProtoField(tag = 10, type = Datatype.INT32)
  public final Integer postcount;

  @ProtoField(tag = 11, type = Datatype.INT64)
  public final Long viewcount;

  @ProtoField(tag = 12, type = Datatype.INT32)
  public final Integer createtime;

  @ProtoField(tag = 13, type = Datatype.INT32)
  public final Integer status;

  @ProtoField(tag = 14, type = Datatype.INT64)
  public final Long firstpostid;

  @ProtoField(tag = 15, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> likeduserids;

  @ProtoField(tag = 16, type = Datatype.INT32)
  public final Integer lastposttime;

  ThreadInfo(ThreadInfo$Builder builder) {
    super(builder);
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.updatetime = builder.updatetime;
    this.stattime = builder.stattime;
    this.userid = builder.userid;
    this.subject = builder.subject;
    this.flag = builder.flag;
    this.likecount = builder.likecount;
    this.commentcount = builder.commentcount;
    this.postcount = builder.postcount;
    this.viewcount = builder.viewcount;
    this.createtime = builder.createtime;
    this.status = builder.status;
    this.firstpostid = builder.firstpostid;
    this.likeduserids = immutableCopyOf(builder.likeduserids);
    this.lastposttime = builder.lastposttime;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ThreadInfo)) {
      return false;
    }
    ThreadInfo o = (ThreadInfo) other;
    return equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(updatetime, o.updatetime)
        && equals(stattime, o.stattime)
        && equals(userid, o.userid)
        && equals(subject, o.subject)
        && equals(flag, o.flag)
        && equals(likecount, o.likecount)
        && equals(commentcount, o.commentcount)
        && equals(postcount, o.postcount)
        && equals(viewcount, o.viewcount)
        && equals(createtime, o.createtime)
        && equals(status, o.status)
        && equals(firstpostid, o.firstpostid)
        && equals(likeduserids, o.likeduserids)
        && equals(lastposttime, o.lastposttime);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = barid != null ? barid.hashCode() : 0;
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
      result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (subject != null ? subject.hashCode() : 0);
      result = result * 37 + (flag != null ? flag.hashCode() : 0);
      result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
      result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
      result = result * 37 + (postcount != null ? postcount.hashCode() : 0);
      result = result * 37 + (viewcount != null ? viewcount.hashCode() : 0);
      result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (firstpostid != null ? firstpostid.hashCode() : 0);
      result = result * 37 + (likeduserids != null ? likeduserids.hashCode() : 1);
      result = result * 37 + (lastposttime != null ? lastposttime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
