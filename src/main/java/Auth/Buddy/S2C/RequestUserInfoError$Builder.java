/*
 * Gathers an integer RequestId and a RequestErrorCode for RequestUserInfoError through chained
 * setters, and can start from the two values of an existing message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message.Builder;

public final class RequestUserInfoError$Builder extends Builder<RequestUserInfoError>
{
  public Integer RequestId;
  public RequestErrorCode Error;
  
  public RequestUserInfoError$Builder() {}
  
  public RequestUserInfoError$Builder(RequestUserInfoError paramRequestUserInfoError)
  {
    super(paramRequestUserInfoError);
    // A null source leaves both fields null, which gives an empty builder.
    if (paramRequestUserInfoError != null)
    {
      this.RequestId = paramRequestUserInfoError.RequestId;
      this.Error = paramRequestUserInfoError.Error;
    }
  }
  
  @Override
  public final RequestUserInfoError build()
  {
    // Throws when the required Error is null; RequestId may stay unset.
    checkRequiredFields();
    return new RequestUserInfoError(this);
  }
  
  public final RequestUserInfoError$Builder Error(RequestErrorCode paramRequestErrorCode)
  {
    this.Error = paramRequestErrorCode;
    return this;
  }
  
  public final RequestUserInfoError$Builder RequestId(Integer paramInteger)
  {
    this.RequestId = paramInteger;
    return this;
  }
}
