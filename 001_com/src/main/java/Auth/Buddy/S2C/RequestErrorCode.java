package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

public enum RequestErrorCode
{
  /**
   * The wire value is the annotation's 1. The constructor argument 0 is not stored anywhere.
   */
  @ProtoEnum(1) NOT_EXISTS(0);
  
  RequestErrorCode(int paramInt) {}
}
