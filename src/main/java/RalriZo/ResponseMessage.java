package RalriZo;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Command 55: the bodies (serialized Message) asked for by a RequestMessage.
 */
public final class ResponseMessage extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<ByteString> DEFAULT_MESSAGES = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REPEATED)
  public final List<ByteString> messages;

  ResponseMessage(ResponseMessage$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.messages = immutableCopyOf(builder.messages);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseMessage)) {
      return false;
    }
    ResponseMessage o = (ResponseMessage) other;
    return equals(request_id, o.request_id)
        && equals(messages, o.messages);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (messages != null ? messages.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
