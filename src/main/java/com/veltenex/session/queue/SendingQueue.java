package com.veltenex.session.queue;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Items waiting for the server's ack, keyed by their cue (message or request id). Each pushed item
 * is sent at once on the main loop and sent again after the wait that _SendingNow returns, until
 * it is acked or popped; a negative wait stops its sending. With limitSendingTimes on, an item is
 * sent at most MAX_SENDING_TIMES times, then it is dropped and reported to _onItemSendingError.
 */
public abstract class SendingQueue {

	static final int MAX_SENDING_TIMES = 3;

	public final Map<Long, Object> m_sendingList = new LinkedHashMap<Long, Object>();
	private final Map<Long, Integer> sendingTimes = new HashMap<Long, Integer>();
	private final Map<Long, Runnable> pendingTasks = new HashMap<Long, Runnable>();
	private boolean limitSendingTimes = true;

	/** Sends the item and returns the wait in ms before it is sent again, or -1 to stop. */
	protected abstract int _SendingNow(long cue, Object data);

	protected abstract void _onAppTerminate(long cue, Object data);

	protected abstract void _onItemSendingError(long cue, Object data);

	public final void setLimitSendingTimes(boolean limit) {
		limitSendingTimes = limit;
	}

	public final synchronized void push(long cue, Object data) {
		Logger.debug("sending queue push %d", cue);
		m_sendingList.put(cue, data);
		sendingTimes.put(cue, 0);
		Runnable old = pendingTasks.remove(cue);
		if (old != null) {
			MainLoop.getInstance().remove(old);
		}
		schedule(cue, 0);
	}

	/** Removes the acked item and returns it, or null if the cue is not queued. */
	public synchronized Object ack(long cue) {
		return remove(cue);
	}

	public final synchronized void pop(long cue, Object data) {
		remove(cue);
	}

	public final synchronized boolean contains(long cue) {
		return m_sendingList.containsKey(cue);
	}

	/** Drops every item, reporting each to _onAppTerminate. */
	public void onAppTerminate() {
		ArrayList<Map.Entry<Long, Object>> items;
		synchronized (this) {
			items = new ArrayList<Map.Entry<Long, Object>>(m_sendingList.entrySet());
		}
		for (Map.Entry<Long, Object> e : items) {
			remove(e.getKey());
			_onAppTerminate(e.getKey(), e.getValue());
		}
	}

	/**
	 * After m_sendingList was emptied from outside, drops the timers and counts of the items no
	 * longer queued, so items pushed again start afresh.
	 */
	public final synchronized void restart() {
		for (Long cue : new ArrayList<Long>(pendingTasks.keySet())) {
			if (!m_sendingList.containsKey(cue)) {
				remove(cue);
			}
		}
		sendingTimes.keySet().retainAll(m_sendingList.keySet());
	}

	private synchronized Object remove(long cue) {
		Runnable task = pendingTasks.remove(cue);
		if (task != null) {
			MainLoop.getInstance().remove(task);
		}
		sendingTimes.remove(cue);
		return m_sendingList.remove(cue);
	}

	private void schedule(long cue, long delay) {
		Runnable task = new SendNowTask(this, cue);
		pendingTasks.put(cue, task);
		MainLoop.getInstance().postDelayed(task, delay);
	}

	final void sendNow(long cue) {
		Object data;
		boolean exhausted;
		synchronized (this) {
			pendingTasks.remove(cue);
			data = m_sendingList.get(cue);
			if (data == null) {
				return;
			}
			int times = sendingTimes.get(cue);
			exhausted = limitSendingTimes && times >= MAX_SENDING_TIMES;
			if (exhausted) {
				remove(cue);
			} else {
				sendingTimes.put(cue, times + 1);
			}
		}
		if (exhausted) {
			_onItemSendingError(cue, data);
			return;
		}
		int wait = _SendingNow(cue, data);
		synchronized (this) {
			if (wait >= 0 && m_sendingList.containsKey(cue) && !pendingTasks.containsKey(cue)) {
				schedule(cue, wait);
			}
		}
	}
}
