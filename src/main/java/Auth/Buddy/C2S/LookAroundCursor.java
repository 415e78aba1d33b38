package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * The look-around paging cursor: where the next page starts and how many users it may hold. The
 * client sends it as the Param of a "look" action; the server hands the next one back as Cursor.
 */
public final class LookAroundCursor extends com.squareup.wire.Message {
  public static final Integer DEFAULT_INDEX = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer index;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Limit;

  LookAroundCursor(LookAroundCursor$Builder builder) {
    super(builder);
    this.index = builder.index;
    this.Limit = builder.Limit;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LookAroundCursor)) {
      return false;
    }
    LookAroundCursor o = (LookAroundCursor) other;
    return equals(index, o.index)
        && equals(Limit, o.Limit);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (index != null ? index.hashCode() : 0);
      result = result * 37 + (Limit != null ? Limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
