package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

public enum RequestErrorCode implements ProtoEnum
{
  /**
   * The wire value is the constructor's argument.
   */
  NOT_EXISTS(1);
  
  private final int value;

  RequestErrorCode(int paramInt) { this.value = paramInt; }

  @Override
  public int getValue() { return value; }
}
