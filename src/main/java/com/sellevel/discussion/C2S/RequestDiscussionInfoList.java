package com.sellevel.discussion.C2S;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Several RequestDiscussionInfo at once, sub-command 13.
 */
public final class RequestDiscussionInfoList extends com.squareup.wire.Message {
  public static final List<RequestDiscussionInfo> DEFAULT_REQUESTS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<RequestDiscussionInfo> requests;

  RequestDiscussionInfoList(RequestDiscussionInfoList$Builder builder) {
    super(builder);
    this.requests = immutableCopyOf(builder.requests);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestDiscussionInfoList)) {
      return false;
    }
    RequestDiscussionInfoList o = (RequestDiscussionInfoList) other;
    return equals(requests, o.requests);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (requests != null ? requests.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
