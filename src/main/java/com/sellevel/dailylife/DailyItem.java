package com.sellevel.dailylife;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * A post (daily-life item) as the server keeps it.
 */
public final class DailyItem extends com.squareup.wire.Message {
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Integer DEFAULT_USER_ID = 0;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final Integer DEFAULT_ITEM_TYPE = 0;
  public static final String DEFAULT_MEMO = "";
  public static final Integer DEFAULT_SHARE_MODE = 0;
  public static final Double DEFAULT_LATITUDE = 0d;
  public static final Double DEFAULT_LONGITUDE = 0d;
  public static final String DEFAULT_ADDRESS = "";
  public static final List<DailyMedia> DEFAULT_MEDIAS = Collections.emptyList();
  public static final List<Integer> DEFAULT_MENTION_USER_IDS = Collections.emptyList();
  public static final List<Integer> DEFAULT_CIRCLE_IDS = Collections.emptyList();
  public static final Integer DEFAULT_VOICE_LENGTH = 0;
  public static final Integer DEFAULT_COMMENT_VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer user_id;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer timestamp;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer item_type;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String memo;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer share_mode;

  @ProtoField(tag = 7, type = Datatype.DOUBLE)
  public final Double latitude;

  @ProtoField(tag = 8, type = Datatype.DOUBLE)
  public final Double longitude;

  @ProtoField(tag = 9, type = Datatype.STRING)
  public final String address;

  @ProtoField(tag = 10, label = Label.REPEATED)
  public final List<DailyMedia> medias;

  @ProtoField(tag = 11, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> mention_user_ids;

  @ProtoField(tag = 12, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> circle_ids;

  @ProtoField(tag = 13, type = Datatype.INT32)
  public final Integer voice_length;

  @ProtoField(tag = 14, type = Datatype.INT32)
  public final Integer comment_version;

  DailyItem(DailyItem$Builder builder) {
    super(builder);
    this.item_id = builder.item_id;
    this.user_id = builder.user_id;
    this.timestamp = builder.timestamp;
    this.item_type = builder.item_type;
    this.memo = builder.memo;
    this.share_mode = builder.share_mode;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.address = builder.address;
    this.medias = immutableCopyOf(builder.medias);
    this.mention_user_ids = immutableCopyOf(builder.mention_user_ids);
    this.circle_ids = immutableCopyOf(builder.circle_ids);
    this.voice_length = builder.voice_length;
    this.comment_version = builder.comment_version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DailyItem)) {
      return false;
    }
    DailyItem o = (DailyItem) other;
    return equals(item_id, o.item_id)
        && equals(user_id, o.user_id)
        && equals(timestamp, o.timestamp)
        && equals(item_type, o.item_type)
        && equals(memo, o.memo)
        && equals(share_mode, o.share_mode)
        && equals(latitude, o.latitude)
        && equals(longitude, o.longitude)
        && equals(address, o.address)
        && equals(medias, o.medias)
        && equals(mention_user_ids, o.mention_user_ids)
        && equals(circle_ids, o.circle_ids)
        && equals(voice_length, o.voice_length)
        && equals(comment_version, o.comment_version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (item_type != null ? item_type.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      result = result * 37 + (share_mode != null ? share_mode.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (medias != null ? medias.hashCode() : 1);
      result = result * 37 + (mention_user_ids != null ? mention_user_ids.hashCode() : 1);
      result = result * 37 + (circle_ids != null ? circle_ids.hashCode() : 1);
      result = result * 37 + (voice_length != null ? voice_length.hashCode() : 0);
      result = result * 37 + (comment_version != null ? comment_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
