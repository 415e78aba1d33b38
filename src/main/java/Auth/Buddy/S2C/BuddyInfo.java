package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BuddyInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final String DEFAULT_UNIQUEID = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2)
  public final UserInfo UserInfo;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String UniqueId;

  @ProtoField(tag = 4)
  public final BuddyRelationInfo RelationInfo;

  @ProtoField(tag = 5)
  public final UserStatusInfo StatusInfo;

  BuddyInfo(BuddyInfo$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.UserInfo = builder.UserInfo;
    this.UniqueId = builder.UniqueId;
    this.RelationInfo = builder.RelationInfo;
    this.StatusInfo = builder.StatusInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BuddyInfo)) {
      return false;
    }
    BuddyInfo o = (BuddyInfo) other;
    return equals(UserId, o.UserId)
        && equals(UserInfo, o.UserInfo)
        && equals(UniqueId, o.UniqueId)
        && equals(RelationInfo, o.RelationInfo)
        && equals(StatusInfo, o.StatusInfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
      result = result * 37 + (UniqueId != null ? UniqueId.hashCode() : 0);
      result = result * 37 + (RelationInfo != null ? RelationInfo.hashCode() : 0);
      result = result * 37 + (StatusInfo != null ? StatusInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
