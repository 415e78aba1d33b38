package Auth.C2S;

import com.squareup.wire.ByteString;

public final class GetLastSeenTime$Builder extends com.squareup.wire.Message.Builder<GetLastSeenTime> {
  public ByteString RequestId;
  public Integer targetid;

  public GetLastSeenTime$Builder() {
  }

  public GetLastSeenTime$Builder(GetLastSeenTime message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.targetid = message.targetid;
  }

  public final GetLastSeenTime$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final GetLastSeenTime$Builder targetid(Integer targetid) {
    this.targetid = targetid;
    return this;
  }

  @Override
  public final GetLastSeenTime build() {
    return new GetLastSeenTime(this);
  }
}
