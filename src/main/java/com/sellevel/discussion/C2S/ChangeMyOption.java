package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * The sender's own option bits in a discussion, sub-command 5.
 */
public final class ChangeMyOption extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_OPTION = 0;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Option;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString RequestId;

  ChangeMyOption(ChangeMyOption$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Option = builder.Option;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeMyOption)) {
      return false;
    }
    ChangeMyOption o = (ChangeMyOption) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Option, o.Option)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (Option != null ? Option.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
