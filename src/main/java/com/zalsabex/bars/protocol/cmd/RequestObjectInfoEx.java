package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Asks for the info of objects that may lie under different parents.
 */
public final class RequestObjectInfoEx extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final List<ObjectInfo> DEFAULT_OBJS = Collections.emptyList();
  public static final Boolean DEFAULT_NEEDFULLCHECK = Boolean.FALSE;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, label = Label.REPEATED)
  public final List<ObjectInfo> objs;

  @ProtoField(tag = 3, type = Datatype.BOOL)
  public final Boolean needfullcheck;

  RequestObjectInfoEx(RequestObjectInfoEx$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.objs = immutableCopyOf(builder.objs);
    this.needfullcheck = builder.needfullcheck;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestObjectInfoEx)) {
      return false;
    }
    RequestObjectInfoEx o = (RequestObjectInfoEx) other;
    return equals(requestid, o.requestid)
        && equals(objs, o.objs)
        && equals(needfullcheck, o.needfullcheck);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (objs != null ? objs.hashCode() : 1);
      result = result * 37 + (needfullcheck != null ? needfullcheck.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
