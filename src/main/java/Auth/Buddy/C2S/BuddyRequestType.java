package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

public enum BuddyRequestType implements ProtoEnum {
  Type0,
  Type1,
  Type2,
  Type3,
  Type4,
  Type5,
  Type6,
  Type7,
  Type8,
  Type9,
  Type10,
  Others;

  /** The wire value is the constant's position. */
  @Override
  public int getValue() {
    return ordinal();
  }
}
