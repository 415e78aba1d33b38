package Auth.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DeleteAccountAck extends com.squareup.wire.Message {
  public static final String DEFAULT_VCODE = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String vcode;

  DeleteAccountAck(DeleteAccountAck$Builder builder) {
    super(builder);
    this.vcode = builder.vcode;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DeleteAccountAck)) {
      return false;
    }
    DeleteAccountAck o = (DeleteAccountAck) other;
    return equals(vcode, o.vcode);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (vcode != null ? vcode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
