package Mobile.Game;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class GameOAuth extends com.squareup.wire.Message {
  public static final String DEFAULT_REQID = "";
  public static final Long DEFAULT_APPID = 0L;
  public static final String DEFAULT_APP_SECRET_KEY = "";
  public static final Integer DEFAULT_OS_TYPE = 0;
  public static final String DEFAULT_REDIRECT_URL = "";
  public static final List<String> DEFAULT_SCOPE = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String reqid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long appid;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String app_secret_key;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer os_type;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String redirect_url;

  @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REPEATED)
  public final List<String> scope;

  GameOAuth(GameOAuth$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.appid = builder.appid;
    this.app_secret_key = builder.app_secret_key;
    this.os_type = builder.os_type;
    this.redirect_url = builder.redirect_url;
    this.scope = immutableCopyOf(builder.scope);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GameOAuth)) {
      return false;
    }
    GameOAuth o = (GameOAuth) other;
    return equals(reqid, o.reqid)
        && equals(appid, o.appid)
        && equals(app_secret_key, o.app_secret_key)
        && equals(os_type, o.os_type)
        && equals(redirect_url, o.redirect_url)
        && equals(scope, o.scope);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (reqid != null ? reqid.hashCode() : 0);
      result = result * 37 + (appid != null ? appid.hashCode() : 0);
      result = result * 37 + (app_secret_key != null ? app_secret_key.hashCode() : 0);
      result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
      result = result * 37 + (redirect_url != null ? redirect_url.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
