package com.sellevel.dailylife;

public final class NotifyComment$Builder extends com.squareup.wire.Message.Builder<NotifyComment> {
  public DailyComment comment;
  public Integer item_user_id;

  public NotifyComment$Builder() {
  }

  public NotifyComment$Builder(NotifyComment message) {
    super(message);
    if (message == null) {
      return;
    }
    this.comment = message.comment;
    this.item_user_id = message.item_user_id;
  }

  public final NotifyComment$Builder comment(DailyComment comment) {
    this.comment = comment;
    return this;
  }

  public final NotifyComment$Builder item_user_id(Integer item_user_id) {
    this.item_user_id = item_user_id;
    return this;
  }

  @Override
  public final NotifyComment build() {
    return new NotifyComment(this);
  }
}
