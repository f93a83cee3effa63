/*
 * A stack of pending download items that several worker threads share through poll.
 */
package ru.bs.bsgo.training.model.workout;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ru.bs.bsgo.training.model.itemnew.WorkoutDownloadingItem;

public class DownloadQueue {
	// shared by all instances; every new queue replaces the pending items
	private static final List<WorkoutDownloadingItem> items = new ArrayList<>();

	public DownloadQueue(List<WorkoutDownloadingItem> url) {
		items.clear();
		items.addAll(url);
	}

	public WorkoutDownloadingItem poll() {
		synchronized (items) {
			if (items.size() < 1) {
				return null;
			} else {
				Log.d("urlStorage", "url count: " + items.size());
				// Items come from the end of the list, so they are handed out in reverse of the
				// order given. A null return ends the worker loop.
				WorkoutDownloadingItem result = items.get(items.size() - 1);
				items.remove(items.size() - 1);
				return result;
			}
		}
	}
}
