package Discussion.Vote;

public final class ResponseVoteInfo$Builder extends com.squareup.wire.Message.Builder<ResponseVoteInfo> {
  public VoteInfo VoteInfo;
  public VoteResult Result;

  public ResponseVoteInfo$Builder() {
  }

  public ResponseVoteInfo$Builder(ResponseVoteInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.VoteInfo = message.VoteInfo;
    this.Result = message.Result;
  }

  public final ResponseVoteInfo$Builder VoteInfo(VoteInfo VoteInfo) {
    this.VoteInfo = VoteInfo;
    return this;
  }

  public final ResponseVoteInfo$Builder Result(VoteResult Result) {
    this.Result = Result;
    return this;
  }

  @Override
  public final ResponseVoteInfo build() {
    return new ResponseVoteInfo(this);
  }
}
