package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class RequestBlackList$Builder extends com.squareup.wire.Message.Builder<RequestBlackList> {
  public ByteString RequestId;

  public RequestBlackList$Builder() {
  }

  public RequestBlackList$Builder(RequestBlackList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
  }

  public final RequestBlackList$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final RequestBlackList build() {
    return new RequestBlackList(this);
  }
}
