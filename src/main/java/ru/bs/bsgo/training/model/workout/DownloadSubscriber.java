/*
 * The body of one download worker. It polls the shared queue until it is empty and fetches each
 * item synchronously through FileCache into that item's folder. It then emits true and completes.
 */
package ru.bs.bsgo.training.model.workout;

import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ru.bs.bsgo.training.model.filecache.FileCache;
import ru.bs.bsgo.training.model.itemnew.WorkoutDownloadingItem;

class DownloadSubscriber implements ObservableOnSubscribe<Boolean> {
	final DownloadQueue queue;
	final DownloadManager manager;

	@Override
	public void subscribe(ObservableEmitter<Boolean> emitter) {
		Log.d("urlStorage", "thread started");
		WorkoutDownloadingItem item;

		while ((item = queue.poll()) != null) {
			new FileCache().fetch(item.getFolder(), item.getUrl(), manager.context);
		}
		Log.d("urlStorage", "thread completed: " + emitter.hashCode());
		// The worker emits true whatever happened to each file, because fetch reports no failure
		// to its caller.
		emitter.onNext(true);
		emitter.onComplete();
	}

	DownloadSubscriber(DownloadManager manager, DownloadQueue queue) {
		this.manager = manager;
		this.queue = queue;
	}
}
