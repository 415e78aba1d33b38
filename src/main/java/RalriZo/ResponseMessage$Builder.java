package RalriZo;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ResponseMessage$Builder extends com.squareup.wire.Message.Builder<ResponseMessage> {
  public ByteString request_id;
  public List<ByteString> messages;

  public ResponseMessage$Builder() {
  }

  public ResponseMessage$Builder(ResponseMessage message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.messages = message.messages == null ? null : new java.util.ArrayList<>(message.messages);
  }

  public final ResponseMessage$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ResponseMessage$Builder messages(List<ByteString> messages) {
    this.messages = messages;
    return this;
  }

  @Override
  public final ResponseMessage build() {
    return new ResponseMessage(this);
  }
}
