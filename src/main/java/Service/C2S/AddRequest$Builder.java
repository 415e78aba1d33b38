package Service.C2S;

public final class AddRequest$Builder extends com.squareup.wire.Message.Builder<AddRequest> {
  public Integer Sid;
  public Long RequestId;

  public AddRequest$Builder() {
  }

  public AddRequest$Builder(AddRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Sid = message.Sid;
    this.RequestId = message.RequestId;
  }

  public final AddRequest$Builder Sid(Integer Sid) {
    this.Sid = Sid;
    return this;
  }

  public final AddRequest$Builder RequestId(Long RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final AddRequest build() {
    return new AddRequest(this);
  }
}
