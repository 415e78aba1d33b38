package Discussion.Vote;

import com.squareup.wire.ByteString;

public final class CloseVote$Builder extends com.squareup.wire.Message.Builder<CloseVote> {
  public ByteString RequestId;
  public Integer VoteId;
  public Boolean NeedDelete;

  public CloseVote$Builder() {
  }

  public CloseVote$Builder(CloseVote message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.VoteId = message.VoteId;
    this.NeedDelete = message.NeedDelete;
  }

  public final CloseVote$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final CloseVote$Builder VoteId(Integer VoteId) {
    this.VoteId = VoteId;
    return this;
  }

  public final CloseVote$Builder NeedDelete(Boolean NeedDelete) {
    this.NeedDelete = NeedDelete;
    return this;
  }

  @Override
  public final CloseVote build() {
    return new CloseVote(this);
  }
}
