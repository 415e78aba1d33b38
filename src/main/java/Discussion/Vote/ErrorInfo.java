package Discussion.Vote;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sub-command 16 from the server: a vote request failed.
 */
public final class ErrorInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_ERROR = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Error;

  ErrorInfo(ErrorInfo$Builder builder) {
    super(builder);
    this.Error = builder.Error;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ErrorInfo)) {
      return false;
    }
    ErrorInfo o = (ErrorInfo) other;
    return equals(Error, o.Error);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Error != null ? Error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
