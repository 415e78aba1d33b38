package Auth.S2C;

import com.squareup.wire.ByteString;

public final class ErrorInfo$Builder extends com.squareup.wire.Message.Builder<ErrorInfo> {
  public Integer Type;
  public String Reason;
  public ByteString RequestId;

  public ErrorInfo$Builder() {
  }

  public ErrorInfo$Builder(ErrorInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Type = message.Type;
    this.Reason = message.Reason;
    this.RequestId = message.RequestId;
  }

  public final ErrorInfo$Builder Type(Integer Type) {
    this.Type = Type;
    return this;
  }

  public final ErrorInfo$Builder Reason(String Reason) {
    this.Reason = Reason;
    return this;
  }

  public final ErrorInfo$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final ErrorInfo build() {
    return new ErrorInfo(this);
  }
}
