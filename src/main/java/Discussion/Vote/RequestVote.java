package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 19: the vote's result when Version is older than the server's, and its info too
 * when NeedVoteInfo is set.
 */
public final class RequestVote extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_VOTEID = 0;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Boolean DEFAULT_NEEDVOTEINFO = false;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer VoteId;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Version;

  @ProtoField(tag = 4, type = Datatype.BOOL)
  public final Boolean NeedVoteInfo;

  RequestVote(RequestVote$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.VoteId = builder.VoteId;
    this.Version = builder.Version;
    this.NeedVoteInfo = builder.NeedVoteInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestVote)) {
      return false;
    }
    RequestVote o = (RequestVote) other;
    return equals(RequestId, o.RequestId)
        && equals(VoteId, o.VoteId)
        && equals(Version, o.Version)
        && equals(NeedVoteInfo, o.NeedVoteInfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (NeedVoteInfo != null ? NeedVoteInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
