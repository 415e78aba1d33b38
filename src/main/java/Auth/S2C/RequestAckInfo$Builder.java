package Auth.S2C;

import com.squareup.wire.ByteString;

public final class RequestAckInfo$Builder extends com.squareup.wire.Message.Builder<RequestAckInfo> {
  public ByteString requestid;
  public Integer ErrorCode;

  public RequestAckInfo$Builder() {
  }

  public RequestAckInfo$Builder(RequestAckInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.ErrorCode = message.ErrorCode;
  }

  public final RequestAckInfo$Builder requestid(ByteString requestid) {
    this.requestid = requestid;
    return this;
  }

  public final RequestAckInfo$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  @Override
  public final RequestAckInfo build() {
    return new RequestAckInfo(this);
  }
}
