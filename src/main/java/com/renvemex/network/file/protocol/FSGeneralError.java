package com.renvemex.network.file.protocol;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A file-server error: 1 token, 16 not found, 129 type unsupported, 130 resend the header, 131 fatal.
 */
public final class FSGeneralError extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer ErrorCode;

	FSGeneralError(FSGeneralError$Builder builder) {
		super(builder);
		this.ErrorCode = builder.ErrorCode;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FSGeneralError)) {
			return false;
		}
		FSGeneralError o = (FSGeneralError) other;
		return equals(ErrorCode, o.ErrorCode);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
