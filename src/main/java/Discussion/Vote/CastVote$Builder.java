package Discussion.Vote;

import com.squareup.wire.ByteString;

import java.util.List;

public final class CastVote$Builder extends com.squareup.wire.Message.Builder<CastVote> {
  public ByteString RequestId;
  public Integer VoteId;
  public List<Integer> OptionId;

  public CastVote$Builder() {
  }

  public CastVote$Builder(CastVote message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.VoteId = message.VoteId;
    this.OptionId = message.OptionId == null ? null : new java.util.ArrayList<>(message.OptionId);
  }

  public final CastVote$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final CastVote$Builder VoteId(Integer VoteId) {
    this.VoteId = VoteId;
    return this;
  }

  public final CastVote$Builder OptionId(List<Integer> OptionId) {
    this.OptionId = OptionId;
    return this;
  }

  @Override
  public final CastVote build() {
    return new CastVote(this);
  }
}
