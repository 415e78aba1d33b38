/*
 * Immutable protobuf message with one optional user_id (tag 1); it is created from its builder and
 * compared and hashed by that single field.
 */
package RalriZo;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RemoveMessageList extends com.squareup.wire.Message {

	public static final Integer DEFAULT_USER_ID = 0;

	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer user_id;

	RemoveMessageList(RemoveMessageList$Builder builder) {
		super(builder);
		this.user_id = builder.user_id;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoveMessageList)) {
			return false;
		}
		RemoveMessageList o = (RemoveMessageList) other;
		return equals(user_id, o.user_id);
	}

	@Override
	public final int hashCode() {
		// The hash is just user_id's hash, cached after the first call. A user_id of 0, or null,
		// gives 0, which is never cached and so is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = user_id != null ? user_id.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

}
