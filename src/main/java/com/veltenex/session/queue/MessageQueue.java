package com.veltenex.session.queue;

import com.veltenex.util.Logger;

/**
 * Resend queue for chat messages keyed by message id: a message still valid is sent again every
 * RESEND_INTERVAL ms until the server acks it; one no longer valid, or sent MAX_SENDING_TIMES
 * times, times out. A failure while sending is a non-fatal error and the message is tried again.
 */
public abstract class MessageQueue extends SendingQueue {

	static final int RESEND_INTERVAL = 10 * 1000;

	protected abstract boolean __isItemValid(Object item);

	protected abstract void __send(Object item);

	protected abstract void _onItemShutdown(Object item);

	protected abstract void _onItemTimeout(Object item);

	protected abstract void __onNonFatalError();

	public final void removeMsg(long msgId) {
		pop(msgId, null);
	}

	public final void shutdownAll() {
		super.onAppTerminate();
	}

	@Override
	protected final int _SendingNow(long msgId, Object item) {
		if (!__isItemValid(item)) {
			removeMsg(msgId);
			_onItemTimeout(item);
			return -1;
		}
		try {
			__send(item);
		} catch (RuntimeException e) {
			Logger.exception(e);
			__onNonFatalError();
		}
		return RESEND_INTERVAL;
	}

	@Override
	protected final void _onItemSendingError(long msgId, Object item) {
		_onItemTimeout(item);
	}

	@Override
	protected final void _onAppTerminate(long msgId, Object item) {
		_onItemShutdown(item);
	}
}
