/*
 * Assembles a DiscussionInfoList from fluent setters that return this for chaining, or from an
 * existing message, and build() hands the builder straight to the message constructor.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Builder;

import java.util.List;

public final class DiscussionInfoList$Builder extends Builder<DiscussionInfoList> {

  public ByteString RequestId;

  public List<DiscussionInfo> infos;

  public List<DiscussionMemberList> memberLists;

  public DiscussionInfoList$Builder() {
  }

  /**
   * Both lists are copied into fresh ArrayLists, so edits through this builder's lists leave the
   * source message untouched. A null message skips all copying and leaves every field null.
   */
  public DiscussionInfoList$Builder(DiscussionInfoList message) {
    super(message);
    if (message == null) return;
    this.RequestId = message.RequestId;
    this.infos = message.infos == null ? null : new java.util.ArrayList<>(message.infos);
    this.memberLists = message.memberLists == null ? null : new java.util.ArrayList<>(message.memberLists);
  }

  public final DiscussionInfoList$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final DiscussionInfoList$Builder infos(List<DiscussionInfo> infos) {
    this.infos = infos;
    return this;
  }

  public final DiscussionInfoList$Builder memberLists(List<DiscussionMemberList> memberLists) {
    this.memberLists = memberLists;
    return this;
  }

  @Override
  public final DiscussionInfoList build() {
    return new DiscussionInfoList(this);
  }
}
