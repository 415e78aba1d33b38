package RalriZo;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Command 53: ids of messages waiting for the user, per discussion (obj_type 1) or club (2).
 */
public final class ResponseMessageIdList extends com.squareup.wire.Message {
  public static final Integer DEFAULT_OBJ_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer obj_type;

  @ProtoField(tag = 2)
  public final MessageIdList obj_list;

  ResponseMessageIdList(ResponseMessageIdList$Builder builder) {
    super(builder);
    this.obj_type = builder.obj_type;
    this.obj_list = builder.obj_list;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseMessageIdList)) {
      return false;
    }
    ResponseMessageIdList o = (ResponseMessageIdList) other;
    return equals(obj_type, o.obj_type)
        && equals(obj_list, o.obj_list);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (obj_type != null ? obj_type.hashCode() : 0);
      result = result * 37 + (obj_list != null ? obj_list.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
