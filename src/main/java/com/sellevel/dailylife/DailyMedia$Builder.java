package com.sellevel.dailylife;

public final class DailyMedia$Builder extends com.squareup.wire.Message.Builder<DailyMedia> {
  public String meta_tag;
  public String sub_meta_tag;
  public String memo;

  public DailyMedia$Builder() {
  }

  public DailyMedia$Builder(DailyMedia message) {
    super(message);
    if (message == null) {
      return;
    }
    this.meta_tag = message.meta_tag;
    this.sub_meta_tag = message.sub_meta_tag;
    this.memo = message.memo;
  }

  public final DailyMedia$Builder meta_tag(String meta_tag) {
    this.meta_tag = meta_tag;
    return this;
  }

  public final DailyMedia$Builder sub_meta_tag(String sub_meta_tag) {
    this.sub_meta_tag = sub_meta_tag;
    return this;
  }

  public final DailyMedia$Builder memo(String memo) {
    this.memo = memo;
    return this;
  }

  @Override
  public final DailyMedia build() {
    return new DailyMedia(this);
  }
}
