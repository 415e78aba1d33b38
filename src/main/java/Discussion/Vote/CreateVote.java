package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 16.
 */
public final class CreateVote extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2)
  public final VoteInfo Vote;

  CreateVote(CreateVote$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.Vote = builder.Vote;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CreateVote)) {
      return false;
    }
    CreateVote o = (CreateVote) other;
    return equals(RequestId, o.RequestId)
        && equals(Vote, o.Vote);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Vote != null ? Vote.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
