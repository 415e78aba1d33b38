package Auth.S2C;

import com.squareup.wire.ProtoField;

public final class ChangePasswordResult extends com.squareup.wire.Message {

  ChangePasswordResult(ChangePasswordResult$Builder builder) {
    super(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangePasswordResult)) {
      return false;
    }
    ChangePasswordResult o = (ChangePasswordResult) other;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      hashCode = result;
    }
    return result;
  }
}
