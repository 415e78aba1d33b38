/*
 * Immutable protobuf message grouping the IdInfo entries that belong to one obj_id. MessageIdList
 * holds a repeated list of these, giving a two-level structure of objects and their message ids.
 * Equality and hashing cover both fields.
 */
package RalriZo;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ObjMessageIdList extends com.squareup.wire.Message
{
  public static final Long DEFAULT_OBJ_ID = Long.valueOf(0L);
  public static final List<IdInfo> DEFAULT_MESSAGE_ID_LIST = Collections.emptyList();

  @ProtoField(tag=1, type=Datatype.INT64)
  public final Long obj_id;

  @ProtoField(tag=2, label=Label.REPEATED)
  public final List<IdInfo> message_id_list;

  ObjMessageIdList(ObjMessageIdList$Builder builder)
  {
    super(builder);
    this.obj_id = builder.obj_id;
    // obj_id is kept as given, while the list goes through the base class's immutableCopyOf.
    this.message_id_list = immutableCopyOf(builder.message_id_list);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this)
      return true;
    if (!(other instanceof ObjMessageIdList))
      return false;
    ObjMessageIdList o = (ObjMessageIdList)other;
    return (equals(this.obj_id, o.obj_id)) && 
      (equals(this.message_id_list, o.message_id_list));
  }

  @Override
  public final int hashCode()
  {
    // Example: obj_id 5 with an empty list gives 5*37 + 1 = 186, since an empty List hashes to 1.
    // The result is then cached like the other messages.
    int result = this.hashCode;
    if (result == 0) {
      result = this.obj_id != null ? this.obj_id.hashCode() : 0;
      result = result * 37 + (this.message_id_list != null ? this.message_id_list.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
