package Discussion.Vote;

public final class VoteOption$Builder extends com.squareup.wire.Message.Builder<VoteOption> {
  public Integer OptionId;
  public String Title;

  public VoteOption$Builder() {
  }

  public VoteOption$Builder(VoteOption message) {
    super(message);
    if (message == null) {
      return;
    }
    this.OptionId = message.OptionId;
    this.Title = message.Title;
  }

  public final VoteOption$Builder OptionId(Integer OptionId) {
    this.OptionId = OptionId;
    return this;
  }

  public final VoteOption$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  @Override
  public final VoteOption build() {
    return new VoteOption(this);
  }
}
