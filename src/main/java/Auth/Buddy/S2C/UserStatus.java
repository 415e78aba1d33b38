package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * A user's presence; its wire value is what BuddyCache stores as the online status.
 */
public enum UserStatus implements ProtoEnum {
  OFFLINE,
  ONLINE;

  /** The wire value is the constant's position. */
  @Override
  public int getValue() {
    return ordinal();
  }
}
