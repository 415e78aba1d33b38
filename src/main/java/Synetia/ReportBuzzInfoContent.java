package Synetia;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ReportBuzzInfoContent extends com.squareup.wire.Message {
  public static final Long DEFAULT_BUZZID = 0L;
  public static final String DEFAULT_CHATHISTORY = "";
  public static final Integer DEFAULT_CLUBID = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long BuzzId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String ChatHistory;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer ClubId;

  ReportBuzzInfoContent(ReportBuzzInfoContent$Builder builder) {
    super(builder);
    this.BuzzId = builder.BuzzId;
    this.ChatHistory = builder.ChatHistory;
    this.ClubId = builder.ClubId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ReportBuzzInfoContent)) {
      return false;
    }
    ReportBuzzInfoContent o = (ReportBuzzInfoContent) other;
    return equals(BuzzId, o.BuzzId)
        && equals(ChatHistory, o.ChatHistory)
        && equals(ClubId, o.ClubId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (BuzzId != null ? BuzzId.hashCode() : 0);
      result = result * 37 + (ChatHistory != null ? ChatHistory.hashCode() : 0);
      result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
