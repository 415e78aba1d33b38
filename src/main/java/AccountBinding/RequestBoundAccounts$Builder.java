package AccountBinding;

import com.squareup.wire.ByteString;

public final class RequestBoundAccounts$Builder extends com.squareup.wire.Message.Builder<RequestBoundAccounts> {
  public ByteString request_id;

  public RequestBoundAccounts$Builder() {
  }

  public RequestBoundAccounts$Builder(RequestBoundAccounts message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
  }

  public final RequestBoundAccounts$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final RequestBoundAccounts build() {
    return new RequestBoundAccounts(this);
  }
}
