package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 18; NeedDelete also takes the vote away.
 */
public final class CloseVote extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_VOTEID = 0;
  public static final Boolean DEFAULT_NEEDDELETE = false;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer VoteId;

  @ProtoField(tag = 3, type = Datatype.BOOL)
  public final Boolean NeedDelete;

  CloseVote(CloseVote$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.VoteId = builder.VoteId;
    this.NeedDelete = builder.NeedDelete;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CloseVote)) {
      return false;
    }
    CloseVote o = (CloseVote) other;
    return equals(RequestId, o.RequestId)
        && equals(VoteId, o.VoteId)
        && equals(NeedDelete, o.NeedDelete);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
      result = result * 37 + (NeedDelete != null ? NeedDelete.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
