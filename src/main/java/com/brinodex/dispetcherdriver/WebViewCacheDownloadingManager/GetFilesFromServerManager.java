/*
 * Passes each URL in the given list to downloadFile, one after another. Any exception from one URL
 * is logged and the loop goes on to the next URL, so a single failure does not end the batch.
 */
package com.brinodex.dispetcherdriver.WebViewCacheDownloadingManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class GetFilesFromServerManager {
    private static final String TAG = "GET_FILE_MANAGER";

    List<String> filesUrlToDownload;
    WriteToDiskManager writeToDiskManager;
    int filesToDownload;
    int savedFiles;

    Activity startActivity;

    public GetFilesFromServerManager(Context context, List<String> filesList) {
        // The context must be an Activity, or this cast throws ClassCastException. The
        // WriteToDiskManager below uses it to find the app's files directory.
        this.startActivity = (Activity) context;
        this.filesUrlToDownload = filesList;
        // Taken once from the list's size, so entries added to the list later are not counted.
        this.filesToDownload = filesList.size();
        writeToDiskManager = new WriteToDiskManager(startActivity);
    }

    public void startDownloading() {
        for (String currentUrl : filesUrlToDownload) {
            try {
                downloadFile(currentUrl);
            } catch (Exception exception) {
                Log.e(TAG, exception.getMessage());
            }
        }
    }

    private void downloadFile(final String fullFileName) {
    }
}
