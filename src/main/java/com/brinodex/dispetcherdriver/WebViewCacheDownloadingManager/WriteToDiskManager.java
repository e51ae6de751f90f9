/*
 * Saves an OkHttp response body to a relative path under the activity's internal files directory,
 * on an AsyncTask background thread. saveFile starts a SaveFileTask. Its doInBackground calls
 * writeResponseBodyToDisk, which creates the parent folders and then copies the body stream to the
 * file. onPostExecute then runs the caller's callback on the main thread, but only if the write
 * reported success.
 */
package com.brinodex.dispetcherdriver.WebViewCacheDownloadingManager;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class WriteToDiskManager {

    public static final String TAG = "SAVE_FILE";
    File filesDir;
    Activity initiatorActivity;

    WriteToDiskManager(Activity activity) {
        initiatorActivity = activity;
        filesDir = initiatorActivity.getFilesDir();
    }

    private boolean writeResponseBodyToDisk(String fullFileName, ResponseBody body) {
        try {
            // "img/a/logo.png" gives the folder "img/a". A name without a slash gives an empty
            // folder, so the file is written directly into filesDir.
            String filePath = fullFileName.substring(0, Math.max(0, fullFileName.lastIndexOf("/")));

            createDirIfNotExists(filePath);

            // The name is joined onto filesDir as given, so "img/a/logo.png" lands inside the
            // folder made just above.
            File futureStudioIconFile = new File(filesDir + File.separator + fullFileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks, so a large body is never held in memory all at once.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 only at the end of the stream. Every other call writes
                    // exactly the count it read, which can be less than the buffer size.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                Log.e(TAG, "SAVED");

                return true;
            } catch (IOException e) {
                // A copy error gives false, and the finally block still closes whichever streams
                // were opened.
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, including any missing
     * parents. It returns false, after logging, when creation fails.
     */
    private boolean createDirIfNotExists(String path) {
        boolean ret = true;

        File file = new File(filesDir, path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder");
                ret = false;
            }
        }
        return ret;
    }

    public void saveFile(String fullFileName, ResponseBody body, Runnable callback) {
        // The argument order must match the casts in doInBackground: name first, then body, then
        // callback.
        new SaveFileTask(initiatorActivity).execute(fullFileName, body, callback);
    }

    private class SaveFileTask extends AsyncTask<Object, Void, Void> {
        private WeakReference<Activity> activityReference;

        SaveFileTask(Activity context) {
            activityReference = new WeakReference<>(context);
        }

        Runnable callback;
        /**
         * Written on the background thread in doInBackground and read on the main thread in
         * onPostExecute. AsyncTask runs these two strictly in that order.
         */
        boolean completed;

        @Override
        protected Void doInBackground(Object... params) {
            callback = (Runnable) params[2];
            completed = writeResponseBodyToDisk((String) params[0], (ResponseBody) params[1]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // When the write fails, the callback is not run, so the caller gets no signal at all.
            if (completed) {
                callback.run();
            }
        }
    }
}
