package Discussion.Vote;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-commands 18 (a vote opened, closed or ended; MessageId is the discussion message telling
 * of it) and 19 (its count changed).
 */
public final class VoteChanged extends com.squareup.wire.Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_VOTEID = 0;
  public static final Long DEFAULT_MESSAGEID = 0L;
  public static final Integer DEFAULT_CREATOR = 0;
  public static final Integer DEFAULT_STATUS = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer VoteId;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long MessageId;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer Creator;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer Status;

  VoteChanged(VoteChanged$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.VoteId = builder.VoteId;
    this.MessageId = builder.MessageId;
    this.Creator = builder.Creator;
    this.Status = builder.Status;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VoteChanged)) {
      return false;
    }
    VoteChanged o = (VoteChanged) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(VoteId, o.VoteId)
        && equals(MessageId, o.MessageId)
        && equals(Creator, o.Creator)
        && equals(Status, o.Status);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
      result = result * 37 + (MessageId != null ? MessageId.hashCode() : 0);
      result = result * 37 + (Creator != null ? Creator.hashCode() : 0);
      result = result * 37 + (Status != null ? Status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
