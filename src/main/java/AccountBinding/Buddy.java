package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One account-bound contact: the user id it belongs to, the account name and its provider.
 */
public final class Buddy extends Message
{
  @ProtoField(tag=1, type=Datatype.INT32)
  public final Integer userId;
  @ProtoField(tag=2, type=Datatype.STRING)
  public final String account;
  @ProtoField(tag=3, type=Datatype.STRING)
  public final String provider;

  Buddy(Buddy$Builder builder)
  {
    super(builder);
    this.userId = builder.userId;
    this.account = builder.account;
    this.provider = builder.provider;
  }
}
