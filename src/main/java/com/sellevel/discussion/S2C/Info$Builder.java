/*
 * Holds the field values for an Info event while they are being set, then build() checks the
 * required fields and passes this builder to the Info constructor. That constructor takes an
 * immutable copy of Ids. Setters assign one field each and return this builder for chaining. A
 * builder started from a message gets its own mutable Ids list.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Builder;

import java.util.List;

public final class Info$Builder extends Builder<Info> {

  public Long DiscussionId;

  public Integer FromId;

  public List<Integer> Ids;

  /**
   * Holds an enum constant; its wire value is the constant's position, so INVITE is sent as 0.
   */
  public DiscussionEventType Type;

  public ByteString Content;

  public Integer TimeStamp;

  public Long MsgId;

  public Integer NewType;

  public Info$Builder() {
  }

  public Info$Builder(Info message) {
    super(message);
    if (message == null) return;
    this.DiscussionId = message.DiscussionId;
    this.FromId = message.FromId;
    // A fresh ArrayList, so the builder's Ids can be edited in place without touching the
    // message's list.
    this.Ids = message.Ids == null ? null : new java.util.ArrayList<>(message.Ids);
    this.Type = message.Type;
    this.Content = message.Content;
    this.TimeStamp = message.TimeStamp;
    this.MsgId = message.MsgId;
    this.NewType = message.NewType;
  }

  public final Info$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final Info$Builder FromId(Integer FromId) {
    this.FromId = FromId;
    return this;
  }

  /**
   * Keeps the caller's list reference, so edits to that list before build() show up in the
   * message.
   */
  public final Info$Builder Ids(List<Integer> Ids) {
    this.Ids = Ids;
    return this;
  }

  public final Info$Builder Type(DiscussionEventType Type) {
    this.Type = Type;
    return this;
  }

  public final Info$Builder Content(ByteString Content) {
    this.Content = Content;
    return this;
  }

  public final Info$Builder TimeStamp(Integer TimeStamp) {
    this.TimeStamp = TimeStamp;
    return this;
  }

  public final Info$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  public final Info$Builder NewType(Integer NewType) {
    this.NewType = NewType;
    return this;
  }

  @Override
  public final Info build() {
    // Throws when DiscussionId, FromId or Type is null. Ids, Content, TimeStamp, MsgId and NewType
    // may stay unset.
    checkRequiredFields();
    // The Info constructor copies Ids into an immutable list, so later edits to this builder's
    // list do not reach the built message.
    return new Info(this);
  }
}
