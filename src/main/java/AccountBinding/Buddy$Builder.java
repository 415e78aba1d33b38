package AccountBinding;

import com.squareup.wire.Message.Builder;

public final class Buddy$Builder extends Builder<Buddy>
{
  public Integer userId;
  public String account;
  public String provider;

  public final Buddy$Builder userId(Integer userId)
  {
    this.userId = userId;
    return this;
  }

  public final Buddy$Builder account(String account)
  {
    this.account = account;
    return this;
  }

  public final Buddy$Builder provider(String provider)
  {
    this.provider = provider;
    return this;
  }

  @Override
  public final Buddy build()
  {
    return new Buddy(this);
  }
}
