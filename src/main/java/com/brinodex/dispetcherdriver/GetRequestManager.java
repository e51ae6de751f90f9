/*
 * Downloads JPEG photos from the backend with plain GET requests and hands decoded bitmaps to
 * callers. Each public method builds a URL and wraps the caller's handler in a
 * GetCompletionHandler that decodes the stream. It then passes that handler to makeRequest, which
 * adds a second wrapper and runs a CallToServer task. The task reads the whole body on a
 * background thread and posts a message whose obj is a ByteArrayInputStream, or null when reading
 * failed. That message then passes back through both wrappers to the caller.
 */
package com.brinodex.dispetcherdriver;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GetRequestManager {

    public static GetRequestManager getInstance() {
        return ourInstance;
    }

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static GetRequestManager ourInstance = new GetRequestManager();

    /**
     * One task per request: AsyncTask runs doInBackground off the main thread and onPostExecute on
     * it.
     */
    private class CallToServer extends AsyncTask<Object, Void, ByteArrayInputStream> {

        Handler complitionHandler;
        Message complitionMessage;
        URL methodURL;
        HttpURLConnection urlConnection;
        String requestMethodString;

        private CallToServer(URL serverMethodURL, Handler handler, String requestMethod) {
            super();
            complitionHandler = handler;
            // The message is taken from the target handler up front, so onPostExecute only has to
            // fill obj and send it.
            complitionMessage = complitionHandler.obtainMessage();
            requestMethodString = requestMethod;
            methodURL = serverMethodURL;
        }

        private void setupURLConnection() throws IOException {

            urlConnection = (HttpURLConnection) methodURL
                    .openConnection();

            urlConnection.setDoInput(true);
            urlConnection.connect();
        }

        @Override
        protected ByteArrayInputStream doInBackground(Object... posts) {
            InputStream inputStream;
            ByteArrayInputStream binaryInputStream = null;

            try {
                setupURLConnection();

                inputStream = new BufferedInputStream(
                        urlConnection.getInputStream());

                // The body is collected by building a new, larger array for each chunk: a
                // 2500-byte body read as 1000, 1000 and 500 bytes grows bytes to 1000, 2000 and
                // then 2500. The loop ends when read returns -1 at the end of the stream.
                byte[] bytes = new byte[0];

                byte buffer[] = new byte[1000];

                int readResult;
                while ((readResult = inputStream.read(buffer)) > 0) {
                    byte[] temp = new byte[bytes.length + readResult];
                    System.arraycopy(bytes, 0, temp, 0, bytes.length);
                    System.arraycopy(buffer, 0, temp, bytes.length,
                            readResult);
                    bytes = temp;

                }

                binaryInputStream = new ByteArrayInputStream(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure; the connection is still null if opening it
                // threw.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return binaryInputStream;

        }

        @Override
        protected void onPostExecute(ByteArrayInputStream response) {
            super.onPostExecute(response);
            try {

                // Delivery here is queued with sendMessage, unlike the direct handleMessage calls
                // the wrappers make.
                complitionMessage.obj = response;

                    complitionHandler.sendMessage(complitionMessage);
            } catch (Exception exc) {


            }
        }
    }

    /**
     * Adds a second GetCompletionHandler; because GetCompletionHandler.handleMessage always calls
     * completionHandlerSucceeded, every result goes straight into completionHandler.handleMessage
     * on the thread that delivers the message.
     */
    private void makeRequest(URL url, final Handler completionHandler) {

        GetCompletionHandler handler = new GetCompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message aMessage) {

                completionHandler.handleMessage(aMessage);

            }

            @Override
            public void completionHandlerWarning(Message aMessage, int warningCorde) {

                completionHandlerSucceeded(aMessage);

            }

            @Override
            public void completionHandlerFailed(Message aMessage, int status) {

                completionHandler.handleMessage(aMessage);

            }
        });


        CallToServer newRequest = new CallToServer(
                url,
                handler,
                "GET");
        // The single null argument fills the varargs of execute; doInBackground does not read it.
        newRequest.execute((Object) null);
    }

    public void getPlacePhoto(int placeId, String orPlaceCode, final GetCompletionHandler completionHandler) {
        // For example, placeId 12 with orPlaceCode "b" gives BACKEND_URL + "/photo/place12b.jpg";
        // the parts are joined with no separator.
        String url = BuildConfig.BACKEND_URL +
                "/photo/place" +
                placeId +
                orPlaceCode +
                ".jpg";

        GetCompletionHandler handler = new GetCompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message aMessage) {

                final Message mess = completionHandler.obtainMessage();
                // A fresh message from the caller's handler is used, so the result is queued on
                // that handler's thread; obj is replaced by the decoded bitmap.
                mess.copyFrom(aMessage);
                mess.obj = BitmapFactory.decodeStream((ByteArrayInputStream)mess.obj);
                completionHandler.sendMessage(mess);

            }

            @Override
            public void completionHandlerWarning(Message aMessage, int warningCorde) {

                completionHandler.handleMessage(aMessage);

            }

            @Override
            public void completionHandlerFailed(Message aMessage, int status) {

                completionHandler.handleMessage(aMessage);

            }
        });
        // On a malformed URL nothing is requested and the caller's handler gets no message.
        try {
            makeRequest(new URL(url), handler);
        }
        catch (MalformedURLException exc) {


        }


    }

    public void getProfilePhoto(String photoToken, final GetCompletionHandler completionHandler) {
        // The token sits between "/photo/temp" and "/preview.jpg" with no separator added.
        String url = BuildConfig.BACKEND_URL + "/photo/temp" +
                photoToken +
                "/preview.jpg";

        GetCompletionHandler handler = new GetCompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message aMessage) {

                final Message mess = completionHandler.obtainMessage();
                mess.copyFrom(aMessage);
                mess.obj = BitmapFactory.decodeStream((ByteArrayInputStream)mess.obj);
                completionHandler.sendMessage(mess);

            }

            @Override
            public void completionHandlerWarning(Message aMessage, int warningCorde) {

                completionHandler.handleMessage(aMessage);

            }

            @Override
            public void completionHandlerFailed(Message aMessage, int status) {

                completionHandler.handleMessage(aMessage);

            }
        });
        try {
            makeRequest(new URL(url), handler);
        }
        catch (MalformedURLException exc) {


        }
    }


    /**
     * Adapts Handler to RequestCallback: every message it handles goes to
     * completionHandlerSucceeded, whatever obj holds. The no-argument Handler constructor binds it
     * to the Looper of the thread that creates it.
     */
    public static class GetCompletionHandler extends Handler {

        private RequestCallback callback;

        public GetCompletionHandler(RequestCallback aCallback) {

            this.callback = aCallback;
        }

        @Override
        public void handleMessage( final Message msg) {
            super.handleMessage(msg);
            Log.e("IMAGE4", (msg.obj ==  null) + "");
            callback.completionHandlerSucceeded(msg);

            return;

        }
    }

}
