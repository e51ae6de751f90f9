package com.brinodex.dispetcherdriver.BackendInteraction;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {


    private File mFile;
    private MutableLiveData<Integer> mObserver;
    private UploadCallbacks mListener;
    /**
     * Sent back with each progress update so that one listener can tell several uploads apart.
     */
    public int id;

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage, int id) ;
        void onError() ;
        void onFinish() ;
    }

    public ProgressRequestBody(final File file,  final UploadCallbacks listener, int id) {
        mFile = file;
        mListener = listener ;

        this.id = id;
        Log.e("CREATED", String.valueOf(id));
    }

    /**
     * Leaves mListener null, which is what routes progress to the LiveData.
     */
    public ProgressRequestBody(final File file,  final MutableLiveData<Integer> listener, int id) {
        mFile = file;
        mObserver = listener ;

        this.id = id;
        Log.e("CREATED", String.valueOf(id));
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;

        try {
            int read;
            // LiveData.setValue and UI listeners need the main thread, while writeTo runs on the
            // thread doing the upload.
            Handler handler = new Handler(Looper.getMainLooper());
            // Progress is posted before the chunk is counted, so it lags one chunk and never
            // reaches 100 here. A 5000-byte file read in 2048-byte chunks posts 0, 40 and 81, and
            // an empty file posts nothing, which avoids dividing by zero.
            while ((read = in.read(buffer)) != -1) {

                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));

                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;
        ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
                if (mListener != null){
                    mListener.onProgressUpdate((int) (100 * mUploaded / mTotal), id);
                } else {
                    mObserver.setValue((int) (100 * mUploaded / mTotal));
                }
        }
    }
}
