package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MyInfoChanged extends com.squareup.wire.Message {

  @ProtoField(tag = 1)
  public final MyInfo Info;

  MyInfoChanged(MyInfoChanged$Builder builder) {
    super(builder);
    this.Info = builder.Info;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MyInfoChanged)) {
      return false;
    }
    return equals(Info, ((MyInfoChanged) other).Info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Info != null ? Info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class MyInfo extends com.squareup.wire.Message {
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;
    public static final String DEFAULT_UNIQUEID = "";

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString Signature;

    @ProtoField(tag = 2)
    public final UserInfo UserInfo;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String UniqueId;

    @ProtoField(tag = 4)
    public final UserInfo2 UserInfo2;

    MyInfo(Builder builder) {
      super(builder);
      this.Signature = builder.Signature;
      this.UserInfo = builder.UserInfo;
      this.UniqueId = builder.UniqueId;
      this.UserInfo2 = builder.UserInfo2;
    }

    @Override
    public final boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof MyInfo)) {
        return false;
      }
      MyInfo o = (MyInfo) other;
      return equals(Signature, o.Signature)
          && equals(UserInfo, o.UserInfo)
          && equals(UniqueId, o.UniqueId)
          && equals(UserInfo2, o.UserInfo2);
    }

    @Override
    public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = (Signature != null ? Signature.hashCode() : 0);
        result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
        result = result * 37 + (UniqueId != null ? UniqueId.hashCode() : 0);
        result = result * 37 + (UserInfo2 != null ? UserInfo2.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MyInfo> {
      public ByteString Signature;
      public UserInfo UserInfo;
      public String UniqueId;
      public UserInfo2 UserInfo2;

      public Builder() {
      }

      public final Builder Signature(ByteString Signature) {
        this.Signature = Signature;
        return this;
      }

      public final Builder UserInfo(UserInfo UserInfo) {
        this.UserInfo = UserInfo;
        return this;
      }

      public final Builder UniqueId(String UniqueId) {
        this.UniqueId = UniqueId;
        return this;
      }

      public final Builder UserInfo2(UserInfo2 UserInfo2) {
        this.UserInfo2 = UserInfo2;
        return this;
      }

      @Override
      public final MyInfo build() {
        return new MyInfo(this);
      }
    }
  }
}
