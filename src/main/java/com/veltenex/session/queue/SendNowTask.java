package com.veltenex.session.queue;

/** Sends one queued item; posted by its queue on the main loop. */
final class SendNowTask implements Runnable {
	private final SendingQueue owner;
	private final long cue;

	SendNowTask(SendingQueue owner, long cue) {
		this.owner = owner;
		this.cue = cue;
	}

	@Override
	public void run() {
		owner.sendNow(cue);
	}
}
