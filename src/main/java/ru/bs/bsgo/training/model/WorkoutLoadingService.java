/*
 * A foreground IntentService that downloads workout media files into app storage. Each intent
 * carries a JSON list of items under "json_list". Items whose file already exists in their folder
 * are dropped, the rest go to DownloadManager, and the worker thread polls the loading flag until
 * a success or failure callback clears it. Broadcasts on the "ru.bs.bsgo.training" action mark the
 * start and end of loading. The end broadcast is the same for success and failure.
 */
package ru.bs.bsgo.training.model;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.bs.bsgo.helper.WorkoutNotifications;
import ru.bs.bsgo.training.model.workout.DownloadManager;
import ru.bs.bsgo.training.model.workout.DownloadQueue;
import ru.bs.bsgo.training.model.itemnew.WorkoutDownloadingItem;

public class WorkoutLoadingService extends IntentService {

    /**
     * Each download sets this flag and either completion callback clears it, which ends the wait
     * loop below.
     */
    private volatile boolean loading = true;

    public WorkoutLoadingService() {
        super("WorkoutLoadingService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent!=null){
            final List<WorkoutDownloadingItem> items = readItemsFromIntent(intent);
            Log.d("WorkoutLoadingService","list size: "+items.size());
            downloadItems(items);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Notification notification = WorkoutNotifications.buildLoadingNotification(this);
        // The service becomes foreground in onCreate, before any intent is handled, because
        // startForegroundService on API 26 and later requires it.
        startForeground(3, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("WorkoutLoadingService","onDestroy");
    }

    private List<WorkoutDownloadingItem> readItemsFromIntent(Intent intent) {
        final String listString = intent.getStringExtra("json_list");
        // The TypeToken subclass keeps the element type, so Gson builds WorkoutDownloadingItem
        // objects rather than maps.
        final Type type = new DownloadingItemListToken(this).getType();
        return new Gson().fromJson(listString, type);
    }

    private void downloadItems(List<WorkoutDownloadingItem> items) {
        final List<WorkoutDownloadingItem> realList = filterNotDownloaded(items);

        Log.d("urlStorage","list after removing: "+realList.size());
        // With nothing left to fetch, the success path runs at once, so listeners get the loaded
        // broadcast but no start broadcast.
        if (!realList.isEmpty()) {
            final DownloadQueue task = new DownloadQueue(realList);
            // Set to true before subscribing, so a callback that fires early still clears it
            // before the wait loop checks it.
            loading = true;
            sendStartBroadcast();
            // The queue and the value 2 go to downloadAll as they are; either callback ends the
            // wait.
            new DownloadManager(this).downloadAll(task, 2).subscribe(result -> {
                // Loading succeed
                notifyLoadingSucceeded();
            }, throwable -> {
                // Loading failed
                notifyLoadingFailed();
            });

            // Keep the worker thread busy until the download reports back
            while (loading) {
                try {
                    // Polls every 400 ms. An interrupt is printed and the wait goes on, so only a
                    // callback ends it.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        } else notifyLoadingSucceeded();
    }

    private void sendStartBroadcast() {
        final Intent intent = new Intent("ru.bs.bsgo.training");
        intent.putExtra("workout_start_loading",true);
        sendBroadcast(intent);
    }

    private List<WorkoutDownloadingItem> filterNotDownloaded(List<WorkoutDownloadingItem> list) {
        final List<WorkoutDownloadingItem> notDownloaded = new ArrayList<>();
        for (WorkoutDownloadingItem item : list) {
            if (!isFileDownloaded(item)) notDownloaded.add(item);
        }
        Log.d("urlStorage","templist: "+notDownloaded.size());
        return notDownloaded;
    }

    private boolean isFileDownloaded(WorkoutDownloadingItem item) {
        // The file name is the last segment of the URL, so "a/b/c.mp3" is looked up as "c.mp3" in
        // the item's folder.
        final String[] strings = item.getUrl().split("/");
        final String filename = strings[strings.length-1];
        final File folder = new File(getFilesDir(),item.getFolder());
        // The folder is created as a side effect of the check, so the download has somewhere to
        // write.
        if (!folder.exists()) folder.mkdirs();
        final File file = new File(folder.getPath()+"/"+filename);
        Log.d("urlStorage","isFileExist "+item.getUrl()+" "+file.exists());
        return file.exists();
    }

    private void notifyLoadingSucceeded() {
        Log.d("WorkoutLoadingService","loadingSucceed");
        sendLoadedBroadcast();
        // stopForeground(true) also removes the loading notification.
        stopForeground(true);
        // Cleared last, after the broadcast and stopForeground, so the worker thread leaves the
        // loop only once both have been done.
        loading = false;
    }

    private void notifyLoadingFailed() {
        Log.d("WorkoutLoadingService","loadingFailed");
        sendLoadedBroadcast();
        stopForeground(true);
        loading = false;
    }

    private void sendLoadedBroadcast() {
        final Intent intent = new Intent("ru.bs.bsgo.training");
        intent.putExtra("workout_loaded",true);
        sendBroadcast(intent);
    }
}
