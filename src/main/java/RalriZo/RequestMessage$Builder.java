/*
 * Mutable builder for RequestMessage with a byte-string request_id, a list of IdInfo ids and a
 * user_id. Setters chain, and build() makes the message.
 */
package RalriZo;

import com.squareup.wire.ByteString;

import java.util.List;

public final class RequestMessage$Builder extends com.squareup.wire.Message.Builder<RequestMessage>
{
  public ByteString request_id;
  public List<IdInfo> ids;
  public Integer user_id;

  public RequestMessage$Builder()
  {
  }

  public RequestMessage$Builder(RequestMessage message)
  {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // The ids list is copied into a new ArrayList so that builder edits do not alter the source
    // message. request_id and user_id are shared as they are.
    this.ids = message.ids == null ? null : new java.util.ArrayList<>(message.ids);
    this.user_id = message.user_id;
  }

  public final RequestMessage$Builder request_id(ByteString request_id)
  {
    this.request_id = request_id;
    return this;
  }

  /**
   * Keeps the caller's list reference, not a copy, until build().
   */
  public final RequestMessage$Builder ids(List<IdInfo> ids) {
    this.ids = ids;
    return this;
  }

  public final RequestMessage$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  @Override
  public final RequestMessage build()
  {
    return new RequestMessage(this);
  }
}
