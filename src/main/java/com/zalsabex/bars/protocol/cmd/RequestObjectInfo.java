package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Asks for the info of the listed objects under one parent.
 */
public final class RequestObjectInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Long DEFAULT_SUPERIORID = Long.valueOf(0L);
  public static final List<ObjectInfo> DEFAULT_OBJS = Collections.emptyList();
  public static final Boolean DEFAULT_NEEDFULLCHECK = Boolean.FALSE;
  public static final Boolean DEFAULT_NEEDFIRSTPOSTINFO = Boolean.FALSE;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long superiorid;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<ObjectInfo> objs;

  @ProtoField(tag = 4, type = Datatype.BOOL)
  public final Boolean needfullcheck;

  @ProtoField(tag = 5, type = Datatype.BOOL)
  public final Boolean needfirstpostinfo;

  RequestObjectInfo(RequestObjectInfo$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.superiorid = builder.superiorid;
    this.objs = immutableCopyOf(builder.objs);
    this.needfullcheck = builder.needfullcheck;
    this.needfirstpostinfo = builder.needfirstpostinfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestObjectInfo)) {
      return false;
    }
    RequestObjectInfo o = (RequestObjectInfo) other;
    return equals(requestid, o.requestid)
        && equals(superiorid, o.superiorid)
        && equals(objs, o.objs)
        && equals(needfullcheck, o.needfullcheck)
        && equals(needfirstpostinfo, o.needfirstpostinfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (superiorid != null ? superiorid.hashCode() : 0);
      result = result * 37 + (objs != null ? objs.hashCode() : 1);
      result = result * 37 + (needfullcheck != null ? needfullcheck.hashCode() : 0);
      result = result * 37 + (needfirstpostinfo != null ? needfirstpostinfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
