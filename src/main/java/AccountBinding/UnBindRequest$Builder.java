package AccountBinding;

import com.squareup.wire.ByteString;

public final class UnBindRequest$Builder extends com.squareup.wire.Message.Builder<UnBindRequest> {
  public BoundAccount account;
  public ByteString request_id;

  public UnBindRequest$Builder() {
  }

  public UnBindRequest$Builder(UnBindRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.account = message.account;
    this.request_id = message.request_id;
  }

  public final UnBindRequest$Builder account(BoundAccount account) {
    this.account = account;
    return this;
  }

  public final UnBindRequest$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final UnBindRequest build() {
    return new UnBindRequest(this);
  }
}
