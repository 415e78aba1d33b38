package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One object asked for, with the update and stat times the client holds for it; superiorid is
 * the object's parent (the thread of a post).
 */
public final class ObjectInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_OBJID = Long.valueOf(0L);
  public static final Long DEFAULT_SUPERIORID = Long.valueOf(0L);
  public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
  public static final Integer DEFAULT_STATTIME = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long objid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long superiorid;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer updatetime;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer stattime;

  ObjectInfo(ObjectInfo$Builder builder) {
    super(builder);
    this.objid = builder.objid;
    this.superiorid = builder.superiorid;
    this.updatetime = builder.updatetime;
    this.stattime = builder.stattime;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ObjectInfo)) {
      return false;
    }
    ObjectInfo o = (ObjectInfo) other;
    return equals(objid, o.objid)
        && equals(superiorid, o.superiorid)
        && equals(updatetime, o.updatetime)
        && equals(stattime, o.stattime);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = objid != null ? objid.hashCode() : 0;
      result = result * 37 + (superiorid != null ? superiorid.hashCode() : 0);
      result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
      result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
