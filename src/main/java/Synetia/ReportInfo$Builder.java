package Synetia;

import com.squareup.wire.ByteString;

public final class ReportInfo$Builder extends com.squareup.wire.Message.Builder<ReportInfo> {
  public ByteString RequestId;
  public Integer UserId;
  public Integer ReportType;
  public ByteString Content;

  public ReportInfo$Builder() {
  }

  public ReportInfo$Builder(ReportInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.UserId = message.UserId;
    this.ReportType = message.ReportType;
    this.Content = message.Content;
  }

  public final ReportInfo$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ReportInfo$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final ReportInfo$Builder ReportType(Integer ReportType) {
    this.ReportType = ReportType;
    return this;
  }

  public final ReportInfo$Builder Content(ByteString Content) {
    this.Content = Content;
    return this;
  }

  @Override
  public final ReportInfo build() {
    return new ReportInfo(this);
  }
}
