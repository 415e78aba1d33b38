package com.veltenex.util;

/**
 *
 * This is the wrapper for runnable that supports cancelling.
 */
public abstract class CancelableRunnable implements Runnable {

	/**
	 * Cancel state of the runnable.
	 */
	protected		boolean m_bCancelState;
	
	/**
	 * This is the constructor. It initializes the cancel state to false
	 */
	public CancelableRunnable() {
		m_bCancelState = false;
	}
	
	/**
	 * Default implementation of run(). This function will check the cancel state and it start to run
	 * unless cancelled.
	 * The designer of any subclass should not override this run(). Instead, please use start()
	 */
	@Override
	public void run() {
		// Cancellation is checked only here, so cancelling after start() has begun does not stop
		// it.
		if (!m_bCancelState) {
			start();
		}
	}

	/**
	 * Cancel the runnable thread
	 */
	public void cancelRunnable() {
		m_bCancelState = true;
	}
	
	/**
	 * Enable the runnable
	 */
	public void enableRunnable() {
		// Lets a cancelled instance be posted and run again.
		m_bCancelState = false;
	}
	
	/**
	 * Subclass should use this function instead
	 */
	protected abstract void start();
}
