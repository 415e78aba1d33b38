package Auth.Buddy.S2C;

import com.squareup.wire.Message.Builder;

public final class QueryUserLocationResponse$UserLocationResponse$Builder
  extends Builder<QueryUserLocationResponse$UserLocationResponse>
{
  public Double latitude;
  public Double longitude;
  public String city;

  public final QueryUserLocationResponse$UserLocationResponse$Builder latitude(Double latitude)
  {
    this.latitude = latitude;
    return this;
  }

  public final QueryUserLocationResponse$UserLocationResponse$Builder longitude(Double longitude)
  {
    this.longitude = longitude;
    return this;
  }

  public final QueryUserLocationResponse$UserLocationResponse$Builder city(String city)
  {
    this.city = city;
    return this;
  }

  @Override
  public final QueryUserLocationResponse$UserLocationResponse build()
  {
    return new QueryUserLocationResponse$UserLocationResponse(this);
  }
}
