package Discussion.Vote;

import com.squareup.wire.ProtoField;

/**
 * Sub-command 17 from the server.
 */
public final class ResponseVoteInfo extends com.squareup.wire.Message {
  @ProtoField(tag = 1)
  public final VoteInfo VoteInfo;

  @ProtoField(tag = 2)
  public final VoteResult Result;

  ResponseVoteInfo(ResponseVoteInfo$Builder builder) {
    super(builder);
    this.VoteInfo = builder.VoteInfo;
    this.Result = builder.Result;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseVoteInfo)) {
      return false;
    }
    ResponseVoteInfo o = (ResponseVoteInfo) other;
    return equals(VoteInfo, o.VoteInfo)
        && equals(Result, o.Result);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (VoteInfo != null ? VoteInfo.hashCode() : 0);
      result = result * 37 + (Result != null ? Result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
