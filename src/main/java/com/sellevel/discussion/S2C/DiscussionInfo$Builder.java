/*
 * Holds the field values for a DiscussionInfo while they are being set, then build() checks the
 * required fields and passes this builder to the DiscussionInfo constructor, which copies each
 * field into a final field. It can start empty or from an existing message. Each setter assigns
 * one field and returns this builder, so calls can be chained in any order before build(). None of
 * the fields is a list, so the copy constructor only copies references.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Builder;

/**
 * Mutable and unsynchronized. Its fields are public, so assigning them directly has the same
 * effect as calling the setters.
 */
public final class DiscussionInfo$Builder extends Builder<DiscussionInfo> {

  /**
   * Required, together with Title and Version; leaving any of them null makes build() throw.
   */
  public Long DiscussionId;

  public String Title;

  public Integer Kind;

  public Integer Option;

  public Long Icon;

  public Integer Version;

  public Integer MemberVersion;

  public Integer CreateDate;

  public Integer Status;

  /**
   * Raw bytes; the copy constructor shares the same ByteString reference with the source message.
   */
  public ByteString Topic;

  public Integer VoteId;

  public DiscussionInfo$Builder() {
  }

  /**
   * A null message leaves every field null, the same as the no-argument constructor.
   */
  public DiscussionInfo$Builder(DiscussionInfo message) {
    // The base constructor runs before the null check, so it receives the message even when it is
    // null.
    super(message);
    if (message == null) return;
    this.DiscussionId = message.DiscussionId;
    this.Title = message.Title;
    this.Kind = message.Kind;
    this.Option = message.Option;
    this.Icon = message.Icon;
    this.Version = message.Version;
    this.MemberVersion = message.MemberVersion;
    this.CreateDate = message.CreateDate;
    this.Status = message.Status;
    this.Topic = message.Topic;
    this.VoteId = message.VoteId;
  }

  public final DiscussionInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final DiscussionInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final DiscussionInfo$Builder Kind(Integer Kind) {
    this.Kind = Kind;
    return this;
  }

  public final DiscussionInfo$Builder Option(Integer Option) {
    this.Option = Option;
    return this;
  }

  public final DiscussionInfo$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public final DiscussionInfo$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public final DiscussionInfo$Builder MemberVersion(Integer MemberVersion) {
    this.MemberVersion = MemberVersion;
    return this;
  }

  public final DiscussionInfo$Builder CreateDate(Integer CreateDate) {
    this.CreateDate = CreateDate;
    return this;
  }

  public final DiscussionInfo$Builder Status(Integer Status) {
    this.Status = Status;
    return this;
  }

  public final DiscussionInfo$Builder Topic(ByteString Topic) {
    this.Topic = Topic;
    return this;
  }

  public final DiscussionInfo$Builder VoteId(Integer VoteId) {
    this.VoteId = VoteId;
    return this;
  }

  @Override
  public final DiscussionInfo build() {
    // Throws if DiscussionId, Title or Version is null, so no built instance lacks them.
    checkRequiredFields();
    // Fields are read once here, so reassigning builder fields afterwards leaves the returned
    // message unchanged.
    return new DiscussionInfo(this);
  }
}
