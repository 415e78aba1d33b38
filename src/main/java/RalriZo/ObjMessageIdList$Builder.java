/*
 * Mutable builder for ObjMessageIdList that pairs an obj_id with a list of IdInfo entries. Setters
 * chain, and build() makes the message from the current values.
 */
package RalriZo;

import java.util.List;

public final class ObjMessageIdList$Builder extends com.squareup.wire.Message.Builder<ObjMessageIdList>
{
  public Long obj_id;
  public List<IdInfo> message_id_list;

  public ObjMessageIdList$Builder()
  {
  }

  public ObjMessageIdList$Builder(ObjMessageIdList message)
  {
    super(message);
    if (message == null) return;
    this.obj_id = message.obj_id;
    // Copies the list into a fresh ArrayList so the builder can be edited without touching the
    // source message; a null list stays null.
    this.message_id_list = message.message_id_list == null ? null : new java.util.ArrayList<>(message.message_id_list);
  }

  public final ObjMessageIdList$Builder obj_id(Long obj_id)
  {
    this.obj_id = obj_id;
    return this;
  }

  /**
   * Stores the caller's list itself, not a copy, until build() hands it to the message
   * constructor.
   */
  public final ObjMessageIdList$Builder message_id_list(List<IdInfo> message_id_list) {
    this.message_id_list = message_id_list;
    return this;
  }

  @Override
  public final ObjMessageIdList build()
  {
    return new ObjMessageIdList(this);
  }
}
