package Mobile.Game;

import java.util.List;

public final class GameOAuth$Builder extends com.squareup.wire.Message.Builder<GameOAuth> {
  public String reqid;
  public Long appid;
  public String app_secret_key;
  public Integer os_type;
  public String redirect_url;
  public List<String> scope;

  public GameOAuth$Builder() {
  }

  public GameOAuth$Builder(GameOAuth message) {
    super(message);
    if (message == null) {
      return;
    }
    this.reqid = message.reqid;
    this.appid = message.appid;
    this.app_secret_key = message.app_secret_key;
    this.os_type = message.os_type;
    this.redirect_url = message.redirect_url;
    this.scope = message.scope == null ? null : new java.util.ArrayList<>(message.scope);
  }

  public final GameOAuth$Builder reqid(String reqid) {
    this.reqid = reqid;
    return this;
  }

  public final GameOAuth$Builder appid(Long appid) {
    this.appid = appid;
    return this;
  }

  public final GameOAuth$Builder app_secret_key(String app_secret_key) {
    this.app_secret_key = app_secret_key;
    return this;
  }

  public final GameOAuth$Builder os_type(Integer os_type) {
    this.os_type = os_type;
    return this;
  }

  public final GameOAuth$Builder redirect_url(String redirect_url) {
    this.redirect_url = redirect_url;
    return this;
  }

  public final GameOAuth$Builder scope(List<String> scope) {
    this.scope = scope;
    return this;
  }

  @Override
  public final GameOAuth build() {
    return new GameOAuth(this);
  }
}
