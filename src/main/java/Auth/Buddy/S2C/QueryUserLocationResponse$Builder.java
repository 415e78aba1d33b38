package Auth.Buddy.S2C;

import com.squareup.wire.Message.Builder;

public final class QueryUserLocationResponse$Builder extends Builder<QueryUserLocationResponse>
{
  public String RequestId;
  public QueryUserLocationResponse$UserLocationResponse loc;

  public final QueryUserLocationResponse$Builder RequestId(String RequestId)
  {
    this.RequestId = RequestId;
    return this;
  }

  public final QueryUserLocationResponse$Builder loc(QueryUserLocationResponse$UserLocationResponse loc)
  {
    this.loc = loc;
    return this;
  }

  @Override
  public final QueryUserLocationResponse build()
  {
    return new QueryUserLocationResponse(this);
  }
}
