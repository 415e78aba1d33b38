package com.zalsabex.club.protocol;

public final class HideClub$Builder extends com.squareup.wire.Message.Builder<HideClub> {
  public Integer user_id;
  public Boolean hide;
  public Integer result;

  public final HideClub$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  public final HideClub$Builder hide(Boolean hide) {
    this.hide = hide;
    return this;
  }

  public final HideClub$Builder result(Integer result) {
    this.result = result;
    return this;
  }

  @Override
  public final HideClub build() {
    return new HideClub(this);
  }
}
