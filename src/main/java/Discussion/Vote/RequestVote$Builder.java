package Discussion.Vote;

import com.squareup.wire.ByteString;

public final class RequestVote$Builder extends com.squareup.wire.Message.Builder<RequestVote> {
  public ByteString RequestId;
  public Integer VoteId;
  public Integer Version;
  public Boolean NeedVoteInfo;

  public RequestVote$Builder() {
  }

  public RequestVote$Builder(RequestVote message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.VoteId = message.VoteId;
    this.Version = message.Version;
    this.NeedVoteInfo = message.NeedVoteInfo;
  }

  public final RequestVote$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final RequestVote$Builder VoteId(Integer VoteId) {
    this.VoteId = VoteId;
    return this;
  }

  public final RequestVote$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public final RequestVote$Builder NeedVoteInfo(Boolean NeedVoteInfo) {
    this.NeedVoteInfo = NeedVoteInfo;
    return this;
  }

  @Override
  public final RequestVote build() {
    return new RequestVote(this);
  }
}
