package Synetia;

public final class ReportBuzzInfoContent$Builder extends com.squareup.wire.Message.Builder<ReportBuzzInfoContent> {
  public Long BuzzId;
  public String ChatHistory;
  public Integer ClubId;

  public ReportBuzzInfoContent$Builder() {
  }

  public ReportBuzzInfoContent$Builder(ReportBuzzInfoContent message) {
    super(message);
    if (message == null) {
      return;
    }
    this.BuzzId = message.BuzzId;
    this.ChatHistory = message.ChatHistory;
    this.ClubId = message.ClubId;
  }

  public final ReportBuzzInfoContent$Builder BuzzId(Long BuzzId) {
    this.BuzzId = BuzzId;
    return this;
  }

  public final ReportBuzzInfoContent$Builder ChatHistory(String ChatHistory) {
    this.ChatHistory = ChatHistory;
    return this;
  }

  public final ReportBuzzInfoContent$Builder ClubId(Integer ClubId) {
    this.ClubId = ClubId;
    return this;
  }

  @Override
  public final ReportBuzzInfoContent build() {
    return new ReportBuzzInfoContent(this);
  }
}
