/*
 * Immutable protobuf message wrapping one repeated field of ObjMessageIdList entries, built only
 * through MessageIdList$Builder.
 */
package RalriZo;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageIdList extends com.squareup.wire.Message
{

  public static final List<ObjMessageIdList> DEFAULT_OBJ_LIST = Collections.emptyList();

  @ProtoField(tag=1, label=Label.REPEATED)
  public final List<ObjMessageIdList> obj_list;

  MessageIdList(MessageIdList$Builder builder)
  {
    super(builder);
    // The list goes through the base class's immutableCopyOf and is not stored exactly as passed.
    this.obj_list = immutableCopyOf(builder.obj_list);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this)
      return true;
    if (!(other instanceof MessageIdList))
      return false;
    MessageIdList o = (MessageIdList)other;
    return equals(this.obj_list, o.obj_list);
  }

  @Override
  public final int hashCode()
  {
    // The result is just the list's hash, which depends on element order. The same entries in a
    // different order therefore hash differently and are not equal.
    int result = this.hashCode;
    if (result == 0) {
      result = this.obj_list != null ? this.obj_list.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
}
