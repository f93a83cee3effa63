/*
 * Downloads files into a named folder under the app's files directory and gives back a local URI
 * for them. fetch reuses a cached copy or calls download. download streams the URL into a
 * temporary file and then renames it to the cache name. getCachedPath finds a file by the same
 * name rule as fetch and returns a FileProvider URI, or the original URL when nothing is cached.
 * deleteFolder empties and removes one folder.
 */
package ru.bs.bsgo.training.model.filecache;

import android.content.Context;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class FileCache {
    private final String folderName = "file_cache";

    public void fetch(String fileFolder, String url, Context context) {
        File file;
        File tempFile;
        String fileName = url.split("/")[url.split("/").length - 1];
        File folderFile = new File(context.getFilesDir(), fileFolder);
        if (!folderFile.exists())
        {
            folderFile.mkdirs();
        }
        file = new File(folderFile.getPath() + "/" + fileName);
        // The temp name includes the thread id, so two worker threads fetching the same name write
        // to separate temp files.
        tempFile = new File(folderFile.getPath() + "/temp_" + Thread.currentThread().getId() + "_" + fileName);
        Log.d("file_cache", "file name: " + file.getName());
        // An existing file is reused only while it is over 1680 bytes; a smaller one is taken for
        // broken and downloaded again.
        if (file.exists() && (file.length() > 1680)) {
            long fileSize = file.length();
            Log.d("file_cache", "file size: " + file.getName() + " " + fileSize);
        } else {
            download(file, url, tempFile);
        }
    }

    public String getCachedPath(String fileFolder, String url, Context context) {
        String fileName = url.split("/")[url.split("/").length - 1];
        File file = new File(context.getFilesDir(), fileFolder + "/" + fileName);
        Log.d("file_cache", "file exist: " + file.exists() + " path: " + file.getPath());
        // The files directory must be set up for this FileProvider authority, or getUriForFile
        // throws; when the file is missing, the caller gets the remote URL back and can use it
        // directly.
        return file.exists() ? FileProvider.getUriForFile(context, "ru.bs.bsgo.provider", file).toString() : url;
    }

    private void download(File file, String url, File tempFile) {
        try {
            Log.d("file_cache", "start loading: " + url);
            URL targetUrl = new URL(url);
            // try-with-resources closes both streams before the rename below, so the data is
            // flushed before the file takes its final name.
            try (InputStream is = targetUrl.openStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                DataInputStream dataInputStream = new DataInputStream(is);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = dataInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                }
            }
            // An interrupted download stays under the temp name, so fetch does not treat it as
            // cached on a later call.
            tempFile.renameTo(file);
            Log.d("file_cache", "file loaded: " + file.getName());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void deleteFolder(String fileFolder, Context context) {
        File file = new File(context.getFilesDir(), fileFolder);
        // Only direct children are deleted, and the final delete succeeds only if the folder is
        // empty by then.
        if (file.isDirectory())
            for (File inFile : file.listFiles())
                inFile.delete();
        file.delete();
    }
}
