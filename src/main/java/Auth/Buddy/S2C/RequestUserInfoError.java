/*
 * Carries an optional integer RequestId and a required error code, whose enum has the single
 * constant NOT_EXISTS, as an immutable message. Equality and the cached hash cover both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoError
  extends Message
{
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
  /**
   * The constructor does not substitute these defaults, so an unset RequestId stays null.
   */
  public static final RequestErrorCode DEFAULT_ERROR = RequestErrorCode.NOT_EXISTS;
  @ProtoField(tag=1, type=Datatype.INT32)
  public final Integer RequestId;
  @ProtoField(tag=2, type=Datatype.ENUM, label=Label.REQUIRED)
  public final RequestErrorCode Error;
  
  RequestUserInfoError(RequestUserInfoError$Builder paramBuilder)
  {
    super(paramBuilder);
    this.RequestId = paramBuilder.RequestId;
    this.Error = paramBuilder.Error;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject != this)
    {
      if (!(paramObject instanceof RequestUserInfoError))
      {
        bool = false;
      }
      else
      {
        paramObject = (RequestUserInfoError)paramObject;
        // The id is checked before the error code; enum constants are singletons, so for Error the
        // inherited equals amounts to an identity check.
        if (!equals(this.RequestId, ((RequestUserInfoError)paramObject).RequestId)) {
          bool = false;
        } else if (!equals(this.Error, ((RequestUserInfoError)paramObject).Error)) {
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
      k = j * 37;
      if (this.Error != null) {
        // An enum's hashCode is its identity hash, so this cached value can differ between runs of
        // the program even when the field values are equal.
        j = this.Error.hashCode();
      } else {
        j = 0;
      }
      this.hashCode = (k + j);
      i = this.hashCode;
    }
    return i;
  }
}
