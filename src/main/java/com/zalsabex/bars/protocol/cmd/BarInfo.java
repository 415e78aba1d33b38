package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A bar; status 1 marks a removed bar.
 */
public final class BarInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_MEMBERCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer membercount;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer status;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer updatetime;

  @ProtoField(tag = 6)
  public final BarExtraInfo extrainfo;

  @ProtoField(tag = 7)
  public final BarExtraInfo2 stickyinfo;

  BarInfo(BarInfo$Builder builder) {
    super(builder);
    this.barid = builder.barid;
    this.name = builder.name;
    this.membercount = builder.membercount;
    this.status = builder.status;
    this.updatetime = builder.updatetime;
    this.extrainfo = builder.extrainfo;
    this.stickyinfo = builder.stickyinfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BarInfo)) {
      return false;
    }
    BarInfo o = (BarInfo) other;
    return equals(barid, o.barid)
        && equals(name, o.name)
        && equals(membercount, o.membercount)
        && equals(status, o.status)
        && equals(updatetime, o.updatetime)
        && equals(extrainfo, o.extrainfo)
        && equals(stickyinfo, o.stickyinfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = barid != null ? barid.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (membercount != null ? membercount.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
      result = result * 37 + (extrainfo != null ? extrainfo.hashCode() : 0);
      result = result * 37 + (stickyinfo != null ? stickyinfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
