package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class DeleteBuddy extends com.squareup.wire.Message {
  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> UserId;

  DeleteBuddy(DeleteBuddy$Builder builder) {
    super(builder);
    this.UserId = immutableCopyOf(builder.UserId);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DeleteBuddy)) {
      return false;
    }
    DeleteBuddy o = (DeleteBuddy) other;
    return equals(UserId, o.UserId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
