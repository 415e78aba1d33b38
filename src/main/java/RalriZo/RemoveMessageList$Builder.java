/*
 * Holds user_id for a RemoveMessageList. The copy constructor seeds it from an existing message,
 * the setter returns this for chaining, and build passes the builder to the RemoveMessageList
 * constructor, which copies user_id unchecked.
 */
package RalriZo;

public final class RemoveMessageList$Builder extends com.squareup.wire.Message.Builder<RemoveMessageList>
{
  public Integer user_id;

  public RemoveMessageList$Builder()
  {
  }

  public RemoveMessageList$Builder(RemoveMessageList message)
  {
    super(message);
    // A null message leaves user_id null.
    if (message == null) return;
    this.user_id = message.user_id;
  }

  public final RemoveMessageList$Builder user_id(Integer user_id)
  {
    this.user_id = user_id;
    return this;
  }

  @Override
  public final RemoveMessageList build()
  {
    return new RemoveMessageList(this);
  }
}
