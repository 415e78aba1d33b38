package Discussion.Vote;

import com.squareup.wire.ByteString;

public final class CreateVote$Builder extends com.squareup.wire.Message.Builder<CreateVote> {
  public ByteString RequestId;
  public VoteInfo Vote;

  public CreateVote$Builder() {
  }

  public CreateVote$Builder(CreateVote message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.Vote = message.Vote;
  }

  public final CreateVote$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final CreateVote$Builder Vote(VoteInfo Vote) {
    this.Vote = Vote;
    return this;
  }

  @Override
  public final CreateVote build() {
    return new CreateVote(this);
  }
}
