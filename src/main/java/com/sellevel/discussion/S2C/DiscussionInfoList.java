/*
 * Carries a reply made of an optional RequestId and repeated DiscussionInfo and
 * DiscussionMemberList entries, assembled through DiscussionInfoList$Builder. The constructor
 * passes both lists through immutableCopyOf, and equals and hashCode cover all three fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DiscussionInfoList extends Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<DiscussionInfo> DEFAULT_INFOS = Collections.emptyList();
  public static final List<DiscussionMemberList> DEFAULT_MEMBERLISTS = Collections.emptyList();

  DiscussionInfoList(DiscussionInfoList$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.infos = immutableCopyOf(builder.infos);
    this.memberLists = immutableCopyOf(builder.memberLists);
  }

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(label = Label.REPEATED, tag = 2)
  public final List<DiscussionInfo> infos;

  @ProtoField(label = Label.REPEATED, tag = 3)
  public final List<DiscussionMemberList> memberLists;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof DiscussionInfoList)) return false;
    DiscussionInfoList o = (DiscussionInfoList) obj;
    return equals(RequestId, o.RequestId)
        && equals(infos, o.infos)
        && equals(memberLists, o.memberLists);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      // List hashes follow List.hashCode, so equal elements in the same order hash alike. An empty
      // list contributes 1 rather than 0, which keeps its hash apart from a null list's.
      result = result * 37 + (infos != null ? infos.hashCode() : 0);
      result = result * 37 + (memberLists != null ? memberLists.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
