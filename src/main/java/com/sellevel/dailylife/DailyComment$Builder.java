package com.sellevel.dailylife;

import com.squareup.wire.ByteString;

public final class DailyComment$Builder extends com.squareup.wire.Message.Builder<DailyComment> {
  public Long comment_id;
  public Long item_id;
  public Integer user_id;
  public String action;
  public ByteString content;
  public Integer timestamp;
  public Integer reply_user_id;

  public DailyComment$Builder() {
  }

  public DailyComment$Builder(DailyComment message) {
    super(message);
    if (message == null) {
      return;
    }
    this.comment_id = message.comment_id;
    this.item_id = message.item_id;
    this.user_id = message.user_id;
    this.action = message.action;
    this.content = message.content;
    this.timestamp = message.timestamp;
    this.reply_user_id = message.reply_user_id;
  }

  public final DailyComment$Builder comment_id(Long comment_id) {
    this.comment_id = comment_id;
    return this;
  }

  public final DailyComment$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final DailyComment$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  public final DailyComment$Builder action(String action) {
    this.action = action;
    return this;
  }

  public final DailyComment$Builder content(ByteString content) {
    this.content = content;
    return this;
  }

  public final DailyComment$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public final DailyComment$Builder reply_user_id(Integer reply_user_id) {
    this.reply_user_id = reply_user_id;
    return this;
  }

  @Override
  public final DailyComment build() {
    return new DailyComment(this);
  }
}
