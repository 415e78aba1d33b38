package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangePluginNotification extends com.squareup.wire.Message {
  public static final String DEFAULT_TAG = "";
  public static final Boolean DEFAULT_ENABLED = false;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Tag;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean Enabled;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString RequestId;

  ChangePluginNotification(ChangePluginNotification$Builder builder) {
    super(builder);
    this.Tag = builder.Tag;
    this.Enabled = builder.Enabled;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangePluginNotification)) {
      return false;
    }
    ChangePluginNotification o = (ChangePluginNotification) other;
    return equals(Tag, o.Tag)
        && equals(Enabled, o.Enabled)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Tag != null ? Tag.hashCode() : 0);
      result = result * 37 + (Enabled != null ? Enabled.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
