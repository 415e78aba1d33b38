/*
 * Mutable builder for Message. Each setter stores one field and returns the builder for chaining,
 * and build() passes the builder to Message's package-private constructor, which reads these
 * public fields directly. Fields that are never set stay null.
 */
package RalriZo;

import com.squareup.wire.ByteString;

public final class Message$Builder extends com.squareup.wire.Message.Builder<com.squareup.wire.Message>
{
  public Integer command;
  public ByteString content;
  public Long message_id;
  public Boolean no_ack;
  public Integer from_user_id;
  public NotificationMessage noti;
  public Long obj_id;
  public Boolean is_vip;

  public Message$Builder()
  {
  }

  /**
   * Starts from an existing message's values, or stays empty when the message is null (the base
   * constructor has already run by then). Values are shared by reference, so noti and content
   * point at the same objects as in the source.
   */
  public Message$Builder(Message message)
  {
    super(message);
    if (message == null)
      return;
    this.command = message.command;
    this.content = message.content;
    this.message_id = message.message_id;
    this.no_ack = message.no_ack;
    this.from_user_id = message.from_user_id;
    this.noti = message.noti;
    this.obj_id = message.obj_id;
    this.is_vip = message.is_vip;
  }

  public final Message$Builder command(Integer command)
  {
    this.command = command;
    return this;
  }

  public final Message$Builder content(ByteString content) {
    this.content = content;
    return this;
  }

  public final Message$Builder message_id(Long message_id) {
    this.message_id = message_id;
    return this;
  }

  public final Message$Builder no_ack(Boolean no_ack) {
    this.no_ack = no_ack;
    return this;
  }

  public final Message$Builder from_user_id(Integer from_user_id) {
    this.from_user_id = from_user_id;
    return this;
  }

  public final Message$Builder noti(NotificationMessage noti) {
    this.noti = noti;
    return this;
  }

  public final Message$Builder obj_id(Long obj_id) {
    this.obj_id = obj_id;
    return this;
  }

  public final Message$Builder is_vip(Boolean is_vip) {
    this.is_vip = is_vip;
    return this;
  }

  /**
   * Can be called again after more setter calls; each call makes a new Message from the builder's
   * current values.
   */
  @Override
  public final Message build()
  {
    return new Message(this);
  }
}
