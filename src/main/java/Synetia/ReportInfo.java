package Synetia;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ReportInfo extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_REPORTTYPE = 0;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer ReportType;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString Content;

  ReportInfo(ReportInfo$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.UserId = builder.UserId;
    this.ReportType = builder.ReportType;
    this.Content = builder.Content;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ReportInfo)) {
      return false;
    }
    ReportInfo o = (ReportInfo) other;
    return equals(RequestId, o.RequestId)
        && equals(UserId, o.UserId)
        && equals(ReportType, o.ReportType)
        && equals(Content, o.Content);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (ReportType != null ? ReportType.hashCode() : 0);
      result = result * 37 + (Content != null ? Content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
