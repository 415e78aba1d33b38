/*
 * Mutable builder for MessageIdList that holds one list of ObjMessageIdList entries, set by
 * obj_list() and turned into a message by build().
 */
package RalriZo;

import java.util.List;

public final class MessageIdList$Builder extends com.squareup.wire.Message.Builder<MessageIdList>
{
  public List<ObjMessageIdList> obj_list;

  public MessageIdList$Builder()
  {
  }

  public MessageIdList$Builder(MessageIdList message)
  {
    super(message);
    if (message == null) return;
    // Gets its own ArrayList, so editing the builder's list leaves the source message's list
    // alone; a null list stays null.
    this.obj_list = message.obj_list == null ? null : new java.util.ArrayList<>(message.obj_list);
  }

  public final MessageIdList$Builder obj_list(List<ObjMessageIdList> obj_list)
  {
    this.obj_list = obj_list;
    return this;
  }

  @Override
  public final MessageIdList build()
  {
    return new MessageIdList(this);
  }
}
