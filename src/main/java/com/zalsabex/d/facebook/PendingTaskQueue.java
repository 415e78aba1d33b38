/*
 * Holds Runnables in a static list until flush() posts them all to the main loop in insertion
 * order. The list is not synchronized, so callers share it without locking.
 */
package com.zalsabex.d.facebook;

import android.util.Log;

import com.veltenex.loop.MainLoop;

import java.util.ArrayList;

public final class PendingTaskQueue {

	private static ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();

	public static void flush() {
		// A failed post is logged and the loop moves on to the next task. The clear below drops
		// that task as well.
		for (Runnable task : pendingTasks) {
			try {
				MainLoop.getInstance().post(task);
			} catch (Exception e) {
				Log.e("zalsabex", e.getMessage());
			}
		}

		pendingTasks.clear();
	}

	/**
	 * Removes only the first entry equal to task. Nothing happens if it is absent.
	 */
	public static void removeTask(Runnable task) {
		pendingTasks.remove(task);
	}

	public static void addTask(Runnable task) {
		pendingTasks.add(task);
	}

	public static void clearTasks() {
	    pendingTasks.clear();
	}
}
