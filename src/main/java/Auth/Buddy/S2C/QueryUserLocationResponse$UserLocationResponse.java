/*
 * Carries latitude, longitude and a city string as an immutable message filled from its builder,
 * with every field optional. Equality compares the three fields in order, and the hash combines
 * them and caches the result in the inherited field.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class QueryUserLocationResponse$UserLocationResponse
  extends Message
{
  /**
   * The constructor does not write in these zero defaults, so an unset coordinate is null rather
   * than 0.0.
   */
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final String DEFAULT_CITY = "";
  @ProtoField(tag=2, type=Datatype.DOUBLE)
  public final Double latitude;
  @ProtoField(tag=3, type=Datatype.DOUBLE)
  public final Double longitude;
  @ProtoField(tag=4, type=Datatype.STRING)
  public final String city;
  
  QueryUserLocationResponse$UserLocationResponse(QueryUserLocationResponse$UserLocationResponse$Builder paramBuilder)
  {
    super(paramBuilder);
    this.latitude = paramBuilder.latitude;
    this.longitude = paramBuilder.longitude;
    this.city = paramBuilder.city;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject != this)
    {
      if (!(paramObject instanceof QueryUserLocationResponse$UserLocationResponse))
      {
        bool = false;
      }
      else
      {
        paramObject = (QueryUserLocationResponse$UserLocationResponse)paramObject;
        // Boxed Doubles go through the inherited null-safe equals and so through Double.equals,
        // under which 0.0 and -0.0 differ while NaN equals NaN.
        if (!equals(this.latitude, ((QueryUserLocationResponse$UserLocationResponse)paramObject).latitude)) {
          bool = false;
        } else if (!equals(this.longitude, ((QueryUserLocationResponse$UserLocationResponse)paramObject).longitude)) {
          bool = false;
        } else if (!equals(this.city, ((QueryUserLocationResponse$UserLocationResponse)paramObject).city)) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  // Computed once and cached in the inherited hashCode field.
  @Override
  public final int hashCode()
  {
    int k = this.hashCode;
    int i = k;
    int j;
    if (k == 0)
    {
      j = 0;
      if (this.latitude != null) {
        j = this.latitude.hashCode();
      }
      // For example, latitude and longitude null and city "a" give 0*37 = 0, then (0+0)*37 = 0,
      // then 0 + 97 = 97.
      k = j * 37;
      if (this.longitude != null) {
        j = this.longitude.hashCode();
      } else {
        j = 0;
      }
      j = (k + j) * 37;
      if (this.city != null) {
        k = this.city.hashCode();
      } else {
        k = 0;
      }
      // A combined hash of 0 is recomputed on every call, since 0 marks the cache as empty.
      this.hashCode = (j + k);
      i = this.hashCode;
    }
    return i;
  }
}
