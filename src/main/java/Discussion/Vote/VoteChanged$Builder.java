package Discussion.Vote;

public final class VoteChanged$Builder extends com.squareup.wire.Message.Builder<VoteChanged> {
  public Long DiscussionId;
  public Integer VoteId;
  public Long MessageId;
  public Integer Creator;
  public Integer Status;

  public VoteChanged$Builder() {
  }

  public VoteChanged$Builder(VoteChanged message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DiscussionId = message.DiscussionId;
    this.VoteId = message.VoteId;
    this.MessageId = message.MessageId;
    this.Creator = message.Creator;
    this.Status = message.Status;
  }

  public final VoteChanged$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final VoteChanged$Builder VoteId(Integer VoteId) {
    this.VoteId = VoteId;
    return this;
  }

  public final VoteChanged$Builder MessageId(Long MessageId) {
    this.MessageId = MessageId;
    return this;
  }

  public final VoteChanged$Builder Creator(Integer Creator) {
    this.Creator = Creator;
    return this;
  }

  public final VoteChanged$Builder Status(Integer Status) {
    this.Status = Status;
    return this;
  }

  @Override
  public final VoteChanged build() {
    return new VoteChanged(this);
  }
}
