package com.renvemex.network.file.protocol;

public final class FSGeneralError$Builder extends com.squareup.wire.Message.Builder<FSGeneralError> {
	public Integer ErrorCode;

	public FSGeneralError$Builder() {
	}

	public FSGeneralError$Builder(FSGeneralError message) {
		super(message);
		if (message == null) {
			return;
		}
		this.ErrorCode = message.ErrorCode;
	}

	public final FSGeneralError$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	@Override
	public final FSGeneralError build() {
		return new FSGeneralError(this);
	}
}
