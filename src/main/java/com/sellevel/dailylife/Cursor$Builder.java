package com.sellevel.dailylife;

public final class Cursor$Builder extends com.squareup.wire.Message.Builder<Cursor> {
  public Long item_id;
  public Integer timestamp;

  public Cursor$Builder() {
  }

  public Cursor$Builder(Cursor message) {
    super(message);
    if (message == null) {
      return;
    }
    this.item_id = message.item_id;
    this.timestamp = message.timestamp;
  }

  public final Cursor$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final Cursor$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public final Cursor build() {
    return new Cursor(this);
  }
}
