package com.sellevel.dailylife;

import java.util.List;

public final class DailyItem$Builder extends com.squareup.wire.Message.Builder<DailyItem> {
  public Long item_id;
  public Integer user_id;
  public Integer timestamp;
  public Integer item_type;
  public String memo;
  public Integer share_mode;
  public Double latitude;
  public Double longitude;
  public String address;
  public List<DailyMedia> medias;
  public List<Integer> mention_user_ids;
  public List<Integer> circle_ids;
  public Integer voice_length;
  public Integer comment_version;

  public DailyItem$Builder() {
  }

  public DailyItem$Builder(DailyItem message) {
    super(message);
    if (message == null) {
      return;
    }
    this.item_id = message.item_id;
    this.user_id = message.user_id;
    this.timestamp = message.timestamp;
    this.item_type = message.item_type;
    this.memo = message.memo;
    this.share_mode = message.share_mode;
    this.latitude = message.latitude;
    this.longitude = message.longitude;
    this.address = message.address;
    this.medias = message.medias == null ? null : new java.util.ArrayList<>(message.medias);
    this.mention_user_ids = message.mention_user_ids == null ? null : new java.util.ArrayList<>(message.mention_user_ids);
    this.circle_ids = message.circle_ids == null ? null : new java.util.ArrayList<>(message.circle_ids);
    this.voice_length = message.voice_length;
    this.comment_version = message.comment_version;
  }

  public final DailyItem$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final DailyItem$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  public final DailyItem$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public final DailyItem$Builder item_type(Integer item_type) {
    this.item_type = item_type;
    return this;
  }

  public final DailyItem$Builder memo(String memo) {
    this.memo = memo;
    return this;
  }

  public final DailyItem$Builder share_mode(Integer share_mode) {
    this.share_mode = share_mode;
    return this;
  }

  public final DailyItem$Builder latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  public final DailyItem$Builder longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  public final DailyItem$Builder address(String address) {
    this.address = address;
    return this;
  }

  public final DailyItem$Builder medias(List<DailyMedia> medias) {
    this.medias = medias;
    return this;
  }

  public final DailyItem$Builder mention_user_ids(List<Integer> mention_user_ids) {
    this.mention_user_ids = mention_user_ids;
    return this;
  }

  public final DailyItem$Builder circle_ids(List<Integer> circle_ids) {
    this.circle_ids = circle_ids;
    return this;
  }

  public final DailyItem$Builder voice_length(Integer voice_length) {
    this.voice_length = voice_length;
    return this;
  }

  public final DailyItem$Builder comment_version(Integer comment_version) {
    this.comment_version = comment_version;
    return this;
  }

  @Override
  public final DailyItem build() {
    return new DailyItem(this);
  }
}
