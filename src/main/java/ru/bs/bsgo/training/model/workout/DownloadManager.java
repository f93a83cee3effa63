package ru.bs.bsgo.training.model.workout;

import android.content.Context;

import c.b.g.b_2;
import c.b.r;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
	Context context;

	public DownloadManager(Context context) {
		this.context = context;
	}

	/**
	 * Starts count workers on one queue. Because they share the items, count limits parallel
	 * downloads, not the total.
	 */
	public r<List<Boolean>> downloadAll(
		final DownloadQueue queue,
		int count) {
		return c.b.l.a(this.buildDownloads(queue, count))
			.a(downloads -> downloads.a(b_2.a())).f();
	}

	private List<c.b.l<Boolean>> buildDownloads(final DownloadQueue queue, int count) {
		List<c.b.l<Boolean>> result = new ArrayList<>();
		// A count of zero or less builds no workers.
		for (int i = 0; i < count; i++) {
			result.add(this.downloadObservable(queue).b(b_2.a()));
		}
		return result;
	}

	private c.b.l<Boolean> downloadObservable(final DownloadQueue queue) {
		return c.b.l.a(new DownloadSubscriber(this, queue));
	}
}
