package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The reply to a MobileFeatureAction (command 129): the request's id and action, the users found
 * (plain or with encrypted coordinates) and the cursor of the next page, if any.
 */
public final class MobileUserLocationResponse extends com.squareup.wire.Message {
  public static final String DEFAULT_REQUESTID = "";
  public static final String DEFAULT_ACTION = "";
  public static final List<MobileUserLocationInfo> DEFAULT_USER = Collections.emptyList();
  public static final ByteString DEFAULT_CURSOR = ByteString.EMPTY;
  public static final List<MobileUserLocationCryptoInfo> DEFAULT_CRYPTOUSER = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Action;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<MobileUserLocationInfo> User;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString Cursor;

  @ProtoField(tag = 5, label = Label.REPEATED)
  public final List<MobileUserLocationCryptoInfo> CryptoUser;

  MobileUserLocationResponse(MobileUserLocationResponse$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.Action = builder.Action;
    this.User = immutableCopyOf(builder.User);
    this.Cursor = builder.Cursor;
    this.CryptoUser = immutableCopyOf(builder.CryptoUser);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MobileUserLocationResponse)) {
      return false;
    }
    MobileUserLocationResponse o = (MobileUserLocationResponse) other;
    return equals(RequestId, o.RequestId)
        && equals(Action, o.Action)
        && equals(User, o.User)
        && equals(Cursor, o.Cursor)
        && equals(CryptoUser, o.CryptoUser);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (User != null ? User.hashCode() : 1);
      result = result * 37 + (Cursor != null ? Cursor.hashCode() : 0);
      result = result * 37 + (CryptoUser != null ? CryptoUser.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * One user found: its id, where it is and how many seconds ago it said so.
   */
  public static final class MobileUserLocationInfo extends com.squareup.wire.Message {
    public static final Integer DEFAULT_USERID = 0;
    public static final Float DEFAULT_LATITUDE = 0f;
    public static final Float DEFAULT_LONGITUDE = 0f;
    public static final Integer DEFAULT_TIMEINTERVAL = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Datatype.FLOAT)
    public final Float Latitude;

    @ProtoField(tag = 3, type = Datatype.FLOAT)
    public final Float Longitude;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer TimeInterval;

    MobileUserLocationInfo(Builder builder) {
      super(builder);
      this.UserId = builder.UserId;
      this.Latitude = builder.Latitude;
      this.Longitude = builder.Longitude;
      this.TimeInterval = builder.TimeInterval;
    }

    @Override
    public final boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof MobileUserLocationInfo)) {
        return false;
      }
      MobileUserLocationInfo o = (MobileUserLocationInfo) other;
      return equals(UserId, o.UserId)
          && equals(Latitude, o.Latitude)
          && equals(Longitude, o.Longitude)
          && equals(TimeInterval, o.TimeInterval);
    }

    @Override
    public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = (UserId != null ? UserId.hashCode() : 0);
        result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
        result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
        result = result * 37 + (TimeInterval != null ? TimeInterval.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MobileUserLocationInfo> {
      public Integer UserId;
      public Float Latitude;
      public Float Longitude;
      public Integer TimeInterval;

      public Builder() {
      }

      public final Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
      }

      public final Builder Latitude(Float Latitude) {
        this.Latitude = Latitude;
        return this;
      }

      public final Builder Longitude(Float Longitude) {
        this.Longitude = Longitude;
        return this;
      }

      public final Builder TimeInterval(Integer TimeInterval) {
        this.TimeInterval = TimeInterval;
        return this;
      }

      @Override
      public final MobileUserLocationInfo build() {
        return new MobileUserLocationInfo(this);
      }
    }
  }

  /**
   * One user found, its coordinates encrypted (see CoordinateCipher).
   */
  public static final class MobileUserLocationCryptoInfo extends com.squareup.wire.Message {
    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_LATITUDE = 0L;
    public static final Long DEFAULT_LONGITUDE = 0L;
    public static final Integer DEFAULT_TIMEINTERVAL = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long Latitude;

    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long Longitude;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer TimeInterval;

    MobileUserLocationCryptoInfo(Builder builder) {
      super(builder);
      this.UserId = builder.UserId;
      this.Latitude = builder.Latitude;
      this.Longitude = builder.Longitude;
      this.TimeInterval = builder.TimeInterval;
    }

    @Override
    public final boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof MobileUserLocationCryptoInfo)) {
        return false;
      }
      MobileUserLocationCryptoInfo o = (MobileUserLocationCryptoInfo) other;
      return equals(UserId, o.UserId)
          && equals(Latitude, o.Latitude)
          && equals(Longitude, o.Longitude)
          && equals(TimeInterval, o.TimeInterval);
    }

    @Override
    public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = (UserId != null ? UserId.hashCode() : 0);
        result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
        result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
        result = result * 37 + (TimeInterval != null ? TimeInterval.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MobileUserLocationCryptoInfo> {
      public Integer UserId;
      public Long Latitude;
      public Long Longitude;
      public Integer TimeInterval;

      public Builder() {
      }

      public final Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
      }

      public final Builder Latitude(Long Latitude) {
        this.Latitude = Latitude;
        return this;
      }

      public final Builder Longitude(Long Longitude) {
        this.Longitude = Longitude;
        return this;
      }

      public final Builder TimeInterval(Integer TimeInterval) {
        this.TimeInterval = TimeInterval;
        return this;
      }

      @Override
      public final MobileUserLocationCryptoInfo build() {
        return new MobileUserLocationCryptoInfo(this);
      }
    }
  }
}
