package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Asks for a page of the list that belongs to one object.
 */
public final class RequestObjectList extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Long DEFAULT_OBJID = Long.valueOf(0L);
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long requestid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long objid;

  @ProtoField(tag = 3)
  public final CursorInfo cursor;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer version;

  RequestObjectList(RequestObjectList$Builder builder) {
    super(builder);
    this.requestid = builder.requestid;
    this.objid = builder.objid;
    this.cursor = builder.cursor;
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestObjectList)) {
      return false;
    }
    RequestObjectList o = (RequestObjectList) other;
    return equals(requestid, o.requestid)
        && equals(objid, o.objid)
        && equals(cursor, o.cursor)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (objid != null ? objid.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
