/*
 * Keeps one shared list of post ids, loaded from settings when the class loads, and serves it in
 * fixed slices while tracking a separate page counter. Replacing or appending ids writes the whole
 * list back to settings. Only replacement resets the batch index, and neither operation touches
 * the page number.
 */
package com.zalsabex.buzz.nearbyBuzz;

import com.veltenex.session.SettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding nearby post ids. They are saved in SettingsManager and handed out in batches of
 * 20.
 */
public class NearbyBuzzList {

	private static NearbyBuzzList _instance = new NearbyBuzzList();

	private List<Long> buzzList;
	private int currentBatch;
	private int currentPage;

	private static final int BATCH_SIZE = 20;

	/**
	 * Starts with the ids last saved through SettingsManager.
	 */
	public NearbyBuzzList() {
		this.buzzList = new ArrayList<Long>();
		this.currentBatch = 0;
		this.currentPage = 0;
		this.buzzList.addAll(SettingsManager.getInstance().loadBuzzIds());
	}

	public static synchronized NearbyBuzzList getInstance() {
		return _instance;
	}

	public void setNearbyBuzzList(ArrayList<Long> list) {
		buzzList.clear();
		currentBatch = 0;
		buzzList.addAll(list);
		SettingsManager.getInstance().saveBuzzIds(list);
	}

	public void appendNearbyBuzzList(ArrayList<Long> list){

		buzzList.addAll(list);
		ArrayList<Long> fullList = new ArrayList<Long>();
		fullList.addAll(buzzList);
		SettingsManager.getInstance().saveBuzzIds(fullList);

	}

	public List<Long> getCurrentBatch() {
		// Example: with 45 ids, batch 2 starts at 40 and returns ids 40 to 44, while batch 3
		// starts at 60 and returns an empty list.
		int fromIndex = currentBatch*BATCH_SIZE;
		List<Long> list = new ArrayList<Long>();
		if (fromIndex < buzzList.size()) {
			list.addAll(new ArrayList(buzzList.subList(fromIndex, Math.min(fromIndex + BATCH_SIZE, buzzList.size()))));
		}
		return list;
	}
	
	public void incrementBatch() {
		this.currentBatch++;
	}

	public void incrementPage() {
		this.currentPage++;
	}
	
	public boolean end() {
		// True once the current batch starts at or past the last id, so an empty list reports the
		// end at batch 0.
		return (currentBatch*BATCH_SIZE >= buzzList.size());
	}
	
	public int getBatchNumber() {
		return this.currentBatch;
	}

	public int getPageNumber() {
		return this.currentPage;
	}

	public void resetPage() {
		this.currentPage = 0;
	}

}
