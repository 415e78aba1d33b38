package AccountBinding;

import com.squareup.wire.Message.Builder;

public final class Contact$Builder extends Builder<Contact>
{
  public String account;

  public final Contact$Builder account(String account)
  {
    this.account = account;
    return this;
  }

  @Override
  public final Contact build()
  {
    return new Contact(this);
  }
}
