/*
 * Pairs a string RequestId with an optional nested location message, immutable once built from its
 * builder. Equality and the cached hash hand the loc field to the nested message's own equals and
 * hashCode.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class QueryUserLocationResponse
  extends Message
{
  public static final String DEFAULT_REQUESTID = "";
  @ProtoField(tag=1, type=Datatype.STRING)
  public final String RequestId;
  @ProtoField(tag=2)
  public final QueryUserLocationResponse$UserLocationResponse loc;
  
  QueryUserLocationResponse(QueryUserLocationResponse$Builder paramBuilder)
  {
    super(paramBuilder);
    this.RequestId = paramBuilder.RequestId;
    // Both fields are optional, so either one may be null here.
    this.loc = paramBuilder.loc;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject != this)
    {
      if (!(paramObject instanceof QueryUserLocationResponse))
      {
        bool = false;
      }
      else
      {
        paramObject = (QueryUserLocationResponse)paramObject;
        if (!equals(this.RequestId, ((QueryUserLocationResponse)paramObject).RequestId)) {
          bool = false;
        } else if (!equals(this.loc, ((QueryUserLocationResponse)paramObject).loc)) {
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
      if (this.RequestId != null) {
        j = this.RequestId.hashCode();
      }
      // The hash is the id's hash times 37 plus the location's hash; for example, a null id and a
      // location hashing to 97 give 0*37 + 97 = 97.
      k = j * 37;
      if (this.loc != null) {
        j = this.loc.hashCode();
      } else {
        j = 0;
      }
      this.hashCode = (k + j);
      i = this.hashCode;
    }
    return i;
  }
}
