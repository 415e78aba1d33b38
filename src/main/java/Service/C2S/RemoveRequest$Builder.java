package Service.C2S;

public final class RemoveRequest$Builder extends com.squareup.wire.Message.Builder<RemoveRequest> {
  public Integer ServiceId;

  public RemoveRequest$Builder() {
  }

  public RemoveRequest$Builder(RemoveRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.ServiceId = message.ServiceId;
  }

  public final RemoveRequest$Builder ServiceId(Integer ServiceId) {
    this.ServiceId = ServiceId;
    return this;
  }

  @Override
  public final RemoveRequest build() {
    return new RemoveRequest(this);
  }
}
