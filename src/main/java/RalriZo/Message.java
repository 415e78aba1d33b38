/*
 * Immutable protobuf envelope with eight optional fields tagged 1 to 8, one of them a nested
 * NotificationMessage. Instances come only from Message$Builder, whose public fields the
 * constructor copies one by one. equals and hashCode walk the same fields in tag order, so adding
 * a field means changing the builder, the constructor, equals and hashCode together.
 */
package RalriZo;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class Message extends com.squareup.wire.Message
{

  /**
   * Defaults for fields absent from encoded data. The constructor does not apply them, so an unset
   * field reads as null on this object, not as these values.
   */
  public static final Integer DEFAULT_COMMAND = Integer.valueOf(0);
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Long DEFAULT_MESSAGE_ID = Long.valueOf(0L);
  public static final Boolean DEFAULT_NO_ACK = Boolean.valueOf(false);
  public static final Integer DEFAULT_FROM_USER_ID = Integer.valueOf(0);
  public static final Long DEFAULT_OBJ_ID = Long.valueOf(0L);
  public static final Boolean DEFAULT_IS_VIP = Boolean.valueOf(false);

  /**
   * Tag numbers identify fields in encoded bytes; renumbering one breaks the reading of data
   * written with the old number.
   */
  @ProtoField(tag=1, type=Datatype.INT32)
  public final Integer command;

  @ProtoField(tag=2, type=Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag=3, type=Datatype.INT64)
  public final Long message_id;

  @ProtoField(tag=4, type=Datatype.BOOL)
  public final Boolean no_ack;

  @ProtoField(tag=5, type=Datatype.INT32)
  public final Integer from_user_id;

  @ProtoField(tag=6)
  public final NotificationMessage noti;

  @ProtoField(tag=7, type=Datatype.INT64)
  public final Long obj_id;

  @ProtoField(tag=8, type=Datatype.BOOL)
  public final Boolean is_vip;

  Message(Message$Builder builder)
  {
    super(builder);
    this.command = builder.command;
    this.content = builder.content;
    this.message_id = builder.message_id;
    this.no_ack = builder.no_ack;
    this.from_user_id = builder.from_user_id;
    this.noti = builder.noti;
    this.obj_id = builder.obj_id;
    this.is_vip = builder.is_vip;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof Message))
      return false;
    Message o = (Message)other;
    return (equals(this.command, o.command)) && 
      (equals(this.content, o.content)) && 
      (equals(this.message_id, o.message_id)) && 
      (equals(this.no_ack, o.no_ack)) && 
      (equals(this.from_user_id, o.from_user_id)) && 
      (equals(this.noti, o.noti)) && 
      (equals(this.obj_id, o.obj_id)) && 
      (equals(this.is_vip, o.is_vip));
  }

  @Override
  public final int hashCode()
  {
    // Folded field by field as result*37 + field hash, with null counted as 0 and int overflow
    // wrapping. Example: with only command 3 set, the result is 3 multiplied by 37 seven times,
    // which wraps past the int range. The value is cached in the base class's hashCode field.
    int result = this.hashCode;
    if (result == 0) {
      result = this.command != null ? this.command.hashCode() : 0;
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.message_id != null ? this.message_id.hashCode() : 0);
      result = result * 37 + (this.no_ack != null ? this.no_ack.hashCode() : 0);
      result = result * 37 + (this.from_user_id != null ? this.from_user_id.hashCode() : 0);
      result = result * 37 + (this.noti != null ? this.noti.hashCode() : 0);
      result = result * 37 + (this.obj_id != null ? this.obj_id.hashCode() : 0);
      result = result * 37 + (this.is_vip != null ? this.is_vip.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
