/*
 * Downloads a trainer's video and sound files into the local file cache from a foreground service
 * and shows the download progress in a notification. onStartCommand reads a serialized item from
 * the "item" extra. startLoading sizes the progress bar by the total file count, goes foreground
 * and hands the item to an AsyncTask. The task clears both cache folders, fetches the files on a
 * background thread and publishes a running count that updates the same notification. When it
 * finishes, onPostExecute stops the performance trace, removes the notification and stops the
 * service.
 */
package ru.bs.bsgo.settings.model.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ru.bs.bsgo.helper.WorkoutNotifications;
import ru.bs.bsgo.settings.model.item.TrainerFilesItem;
import ru.bs.bsgo.training.model.filecache.FileCache;

public class TrainerLoadService extends Service {

    /**
     * Total number of files to fetch, used as the progress maximum; startLoading replaces it with
     * the item's sound count plus video count before any progress is shown.
     */
    private int fileCount = 10;
    /**
     * The same id is passed to startForeground and to every progress notify, so each update
     * replaces the foreground notification instead of adding a new one.
     */
    private final int notificationId = 9;
    private Context context;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = TrainerLoadService.this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Without an item (or with the null intent of a restart) there is nothing to fetch, so the
        // service stops itself before it ever goes foreground.
        TrainerFilesItem trainerFilesItem = intent == null ? null : (TrainerFilesItem) intent.getSerializableExtra("item");

        if (trainerFilesItem == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        startLoading(trainerFilesItem);

        return super.onStartCommand(intent, flags, startId);
    }

    private void startLoading(final TrainerFilesItem trainerFilesItem) {
        // Example: 3 sounds and 5 videos give 8, so the bar is full when the background counter
        // reaches 8.
        fileCount = trainerFilesItem.getSounds().size() + trainerFilesItem.getVideos().size();
        notificationBuilder = WorkoutNotifications.buildWaterProgressNotification(this, fileCount);
        // The manager is obtained before the task starts, so onProgressUpdate can use it from the
        // first published value.
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        startForeground(notificationId, notificationBuilder.build());
        // The task starts only after the service is in the foreground, so progress updates edit a
        // notification that is already shown.
        new LoadTask().execute(trainerFilesItem);
    }

    private class LoadTask extends AsyncTask<TrainerFilesItem, Integer, Object> {

        long startTime;

        private com.google.firebase.perf.metrics.Trace trace;

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.d("TrainerLoadService", "progress: " + values[0]);
            // Runs on the main thread; values[0] is the number of files fetched so far, and false
            // keeps the bar determinate against fileCount.
            notificationBuilder.setProgress(fileCount, values[0], false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            if (trace != null) {
                trace.stop();
            }
            Log.d("TrainerLoadService", "service stopped, seconds: " + ((SystemClock.elapsedRealtime() - startTime) / 1000));
            // Passing true also removes the notification, so no finished progress bar stays
            // visible after the service stops.
            stopForeground(true);
            stopSelf();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The trace spans the whole download: it starts here on the main thread and stops in
            // onPostExecute.
            trace = com.google.firebase.perf.FirebasePerformance.getInstance().newTrace("trainer_loading");
            trace.start();

            startTime = SystemClock.elapsedRealtime();
        }

        @Override
        protected Object doInBackground(TrainerFilesItem... trainerFilesItems) {

            // Both folders are emptied before anything is fetched, so files from a previous set do
            // not stay next to the new ones.
            new FileCache().deleteFolder("video", context);
            new FileCache().deleteFolder("sound", context);

            TrainerFilesItem trainerFilesItem = trainerFilesItems[0];
            Log.d("TrainerLoadService", "from service: sound: " + trainerFilesItem.getSounds().size() + " video: " + trainerFilesItem.getVideos().size());
            Log.d("TrainerLoadService", "availableProcessors: " + Runtime.getRuntime().availableProcessors());

            int counter = 0;

            FileCache fileCache = new FileCache();

            // Files are fetched one at a time, videos first and then sounds; the counter runs on
            // across both loops and ends at the sum of the two list sizes.
            for (String url : trainerFilesItem.getVideos()) {
                fileCache.fetch("video", url, context);
                counter++;
                publishProgress(counter);
            }

            Log.d("TrainerLoadService", "from service: video OK");

            for (String url : trainerFilesItem.getSounds()) {
                fileCache.fetch("sound", url, context);
                counter++;
                publishProgress(counter);
            }

            Log.d("TrainerLoadService", "from service: sound OK");

            // The task returns no result; its completion alone is what triggers onPostExecute.
            return null;
        }
    }
}
