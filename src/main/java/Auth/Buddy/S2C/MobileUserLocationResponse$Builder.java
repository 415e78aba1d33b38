package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;

import java.util.List;

public final class MobileUserLocationResponse$Builder extends com.squareup.wire.Message.Builder<MobileUserLocationResponse> {
  public String RequestId;
  public String Action;
  public List<MobileUserLocationResponse.MobileUserLocationInfo> User;
  public ByteString Cursor;
  public List<MobileUserLocationResponse.MobileUserLocationCryptoInfo> CryptoUser;

  public MobileUserLocationResponse$Builder() {
  }

  public final MobileUserLocationResponse$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final MobileUserLocationResponse$Builder Action(String Action) {
    this.Action = Action;
    return this;
  }

  public final MobileUserLocationResponse$Builder User(List<MobileUserLocationResponse.MobileUserLocationInfo> User) {
    this.User = User;
    return this;
  }

  public final MobileUserLocationResponse$Builder Cursor(ByteString Cursor) {
    this.Cursor = Cursor;
    return this;
  }

  public final MobileUserLocationResponse$Builder CryptoUser(List<MobileUserLocationResponse.MobileUserLocationCryptoInfo> CryptoUser) {
    this.CryptoUser = CryptoUser;
    return this;
  }

  @Override
  public final MobileUserLocationResponse build() {
    return new MobileUserLocationResponse(this);
  }
}
