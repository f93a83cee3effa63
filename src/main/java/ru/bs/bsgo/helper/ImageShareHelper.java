/*
 * Renders a view into an ARGB bitmap of its current size and writes it as a PNG into the app cache
 * under the given name. It then starts a share chooser, passing a FileProvider content URI with
 * read access granted. If writing fails, the error is logged and nothing is shared.
 */
package ru.bs.bsgo.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares what a view shows as a PNG: the view is drawn into a file in the cache folder, which the
 * share intent hands on through the app's FileProvider.
 */
public class ImageShareHelper {

    public static void share(View view, Activity activity, String fileName) {
        // Uses the view's laid-out size, so the call must come after layout. An unmeasured view
        // has width or height 0, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // The same fileName overwrites the earlier file, so repeated shares reuse one cache entry.
        File file = new File(activity.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.d("image_share", "cannot write " + file + ": " + e);
            return;
        }

        // The authority must match the app's declared FileProvider, and the cache folder must be
        // one of its paths; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "ru.bs.bsgo.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Поделиться"));
    }
}
