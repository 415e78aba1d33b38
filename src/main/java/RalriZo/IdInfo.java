/*
 * Immutable protobuf message pairing a 64-bit message_id with a 32-bit from_user_id; it is filled
 * only from its builder and compared by value on both fields.
 */
package RalriZo;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class IdInfo extends com.squareup.wire.Message {

	public static final Long DEFAULT_MESSAGE_ID = 0L;

	public static final Integer DEFAULT_FROM_USER_ID = 0;

	@ProtoField(tag = 1, type = Datatype.INT64)
	public final Long message_id;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer from_user_id;

	IdInfo(IdInfo$Builder builder) {
		super(builder);
		this.message_id = builder.message_id;
		this.from_user_id = builder.from_user_id;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof IdInfo)) {
			return false;
		}
		IdInfo o = (IdInfo) other;
		return equals(message_id, o.message_id)
				&& equals(from_user_id, o.from_user_id);
	}

	@Override
	public final int hashCode() {
		// The base class's hashCode field caches the result, with 0 meaning not yet computed, so a
		// message whose real hash is 0 recomputes it on every call. Example: message_id 1 and
		// from_user_id 2 give 1*37 + 2 = 39.
		int result = hashCode;
		if (result == 0) {
			result = message_id != null ? message_id.hashCode() : 0;
			result = result * 37
					+ (from_user_id != null ? from_user_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
