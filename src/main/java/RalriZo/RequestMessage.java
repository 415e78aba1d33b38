/*
 * Immutable protobuf request carrying raw request_id bytes, a repeated list of IdInfo entries and
 * a user_id. It is created from RequestMessage$Builder, and equals and hashCode cover all three
 * fields in tag order.
 */
package RalriZo;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestMessage extends com.squareup.wire.Message
{
  /**
   * Defaults for fields absent from encoded data. The constructor does not substitute them, so
   * unset fields are null here.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<IdInfo> DEFAULT_IDS = Collections.emptyList();
  public static final Integer DEFAULT_USER_ID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag=2, label=Label.REPEATED)
  public final List<IdInfo> ids;

  @ProtoField(tag=3, type=Datatype.INT32)
  public final Integer user_id;

  RequestMessage(RequestMessage$Builder builder)
  {
    super(builder);
    this.request_id = builder.request_id;
    // Only the repeated field passes through immutableCopyOf; request_id and user_id are taken as
    // given.
    this.ids = immutableCopyOf(builder.ids);
    this.user_id = builder.user_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this)
      return true;
    if (!(other instanceof RequestMessage))
      return false;
    RequestMessage o = (RequestMessage)other;
    return (equals(this.request_id, o.request_id)) && 
      (equals(this.ids, o.ids)) && 
      (equals(this.user_id, o.user_id));
  }

  @Override
  public final int hashCode()
  {
    // Example: no request_id, an empty ids list and user_id 7 give (0*37 + 1)*37 + 7 = 44. That
    // value is cached in the base class's hashCode field.
    int result = this.hashCode;
    if (result == 0) {
      result = this.request_id != null ? this.request_id.hashCode() : 0;
      result = result * 37 + (this.ids != null ? this.ids.hashCode() : 0);
      result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
