/*
 * Starts count workers that drain one shared DownloadQueue on io threads. The returned Single
 * emits one true per worker once every worker has completed.
 */
package ru.bs.bsgo.training.model.workout;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
	Context context;

	public DownloadManager(Context context) {
		this.context = context;
	}

	public Single<List<Boolean>> downloadAll(
		final DownloadQueue queue,
		int count) {
		// flatMap merges the workers as they finish, so with count 3 the result is [true, true,
		// true]; with count 0 it is an empty list.
		return Observable.fromIterable(this.buildDownloads(queue, count))
			.flatMap(downloads -> downloads.observeOn(Schedulers.io())).toList();
	}

	private List<Observable<Boolean>> buildDownloads(final DownloadQueue queue, int count) {
		List<Observable<Boolean>> result = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			result.add(this.downloadObservable(queue).subscribeOn(Schedulers.io()));
		}
		return result;
	}

	private Observable<Boolean> downloadObservable(final DownloadQueue queue) {
		return Observable.create(new DownloadSubscriber(this, queue));
	}
}
