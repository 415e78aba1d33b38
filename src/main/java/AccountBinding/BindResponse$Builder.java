package AccountBinding;

import com.squareup.wire.ByteString;

public final class BindResponse$Builder extends com.squareup.wire.Message.Builder<BindResponse> {
  public BoundAccount account;
  public ByteString request_id;

  public BindResponse$Builder() {
  }

  public BindResponse$Builder(BindResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.account = message.account;
    this.request_id = message.request_id;
  }

  public final BindResponse$Builder account(BoundAccount account) {
    this.account = account;
    return this;
  }

  public final BindResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final BindResponse build() {
    return new BindResponse(this);
  }
}
