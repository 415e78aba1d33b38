package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuddySimpleInfoList extends com.squareup.wire.Message {
  public static final List<BuddySimpleInfo> DEFAULT_BUDDIES = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<BuddySimpleInfo> Buddies;

  BuddySimpleInfoList(BuddySimpleInfoList$Builder builder) {
    super(builder);
    this.Buddies = immutableCopyOf(builder.Buddies);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BuddySimpleInfoList)) {
      return false;
    }
    return equals(Buddies, ((BuddySimpleInfoList) other).Buddies);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Buddies != null ? Buddies.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * One buddy of the list: its id, the version of its profile and the relation to it.
   */
  public static final class BuddySimpleInfo extends com.squareup.wire.Message {
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer Version;

    @ProtoField(tag = 3)
    public final BuddyRelationInfo Info;

    BuddySimpleInfo(Builder builder) {
      super(builder);
      this.UserId = builder.UserId;
      this.Version = builder.Version;
      this.Info = builder.Info;
    }

    @Override
    public final boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof BuddySimpleInfo)) {
        return false;
      }
      BuddySimpleInfo o = (BuddySimpleInfo) other;
      return equals(UserId, o.UserId)
          && equals(Version, o.Version)
          && equals(Info, o.Info);
    }

    @Override
    public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = (UserId != null ? UserId.hashCode() : 0);
        result = result * 37 + (Version != null ? Version.hashCode() : 0);
        result = result * 37 + (Info != null ? Info.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<BuddySimpleInfo> {
      public Integer UserId;
      public Integer Version;
      public BuddyRelationInfo Info;

      public Builder() {
      }

      public final Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
      }

      public final Builder Version(Integer Version) {
        this.Version = Version;
        return this;
      }

      public final Builder Info(BuddyRelationInfo Info) {
        this.Info = Info;
        return this;
      }

      @Override
      public final BuddySimpleInfo build() {
        return new BuddySimpleInfo(this);
      }
    }
  }
}
