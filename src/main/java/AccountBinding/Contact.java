package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One phone-book or Facebook contact sent in a ContactUpdateRequest: its account (number or id).
 */
public final class Contact extends Message
{
  @ProtoField(tag=1, type=Datatype.STRING)
  public final String account;

  Contact(Contact$Builder builder)
  {
    super(builder);
    this.account = builder.account;
  }
}
