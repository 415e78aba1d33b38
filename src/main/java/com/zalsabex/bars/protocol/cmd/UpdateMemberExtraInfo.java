package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * The reason given with a membership change.
 */
public final class UpdateMemberExtraInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_REASON = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String reason;

  UpdateMemberExtraInfo(UpdateMemberExtraInfo$Builder builder) {
    super(builder);
    this.reason = builder.reason;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UpdateMemberExtraInfo)) {
      return false;
    }
    UpdateMemberExtraInfo o = (UpdateMemberExtraInfo) other;
    return equals(reason, o.reason);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = reason != null ? reason.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
