package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import java.util.List;

public final class ResponseCommentList$Builder extends com.squareup.wire.Message.Builder<ResponseCommentList> {
  public ByteString request_id;
  public Integer error_no;
  public Long item_id;
  public Integer version;
  public List<DailyComment> comments;

  public ResponseCommentList$Builder() {
  }

  public ResponseCommentList$Builder(ResponseCommentList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.error_no = message.error_no;
    this.item_id = message.item_id;
    this.version = message.version;
    this.comments = message.comments == null ? null : new java.util.ArrayList<>(message.comments);
  }

  public final ResponseCommentList$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ResponseCommentList$Builder error_no(Integer error_no) {
    this.error_no = error_no;
    return this;
  }

  public final ResponseCommentList$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final ResponseCommentList$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  public final ResponseCommentList$Builder comments(List<DailyComment> comments) {
    this.comments = comments;
    return this;
  }

  @Override
  public final ResponseCommentList build() {
    return new ResponseCommentList(this);
  }
}
