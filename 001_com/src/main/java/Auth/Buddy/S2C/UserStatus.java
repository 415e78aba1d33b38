package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * A user's presence; its wire value is what BuddyCache stores as the online status.
 */
public enum UserStatus
{
  @ProtoEnum(0) OFFLINE,
  @ProtoEnum(1) ONLINE;
}
