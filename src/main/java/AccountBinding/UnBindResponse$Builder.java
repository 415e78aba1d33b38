package AccountBinding;

import com.squareup.wire.ByteString;

public final class UnBindResponse$Builder extends com.squareup.wire.Message.Builder<UnBindResponse> {
  public ByteString request_id;

  public UnBindResponse$Builder() {
  }

  public UnBindResponse$Builder(UnBindResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
  }

  public final UnBindResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final UnBindResponse build() {
    return new UnBindResponse(this);
  }
}
