/*
 * Hosts the web registration flow in a WebView and bridges it to native features through a
 * JavaScript object named Android. For a photo, the page calls showGallery, which records the key
 * and asks for camera permission. The permission result opens an image picker, whose result
 * returns in onActivityResult; uploadTemporalPhoto then sends the file as multipart and streams
 * progress percentages to the page. Success and the handled failure paths end by calling the
 * page's window.getPhoto, with the server token and key or with empty values. After each page load
 * on the registration host the client injects window.getToken, and registrationComplete clears a
 * saved flag and opens the tile menu.
 */
package com.brinodex.dispetcherdriver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.amplitude.api.Amplitude;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.brinodex.dispetcherdriver.BackendInteraction.ProgressRequestBody;
import com.brinodex.dispetcherdriver.Utils.PhotoRepository;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.WebViews.LinksManager;
import com.brinodex.dispetcherdriver.amplitude.AmplitudeExtensionsKt;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegistrationActivity extends AbstractBaseActivity {

    private WebView mWebView;
    Bitmap bitmap;
    String imgPath;
    boolean loginRedirect;
    /**
     * Request code for the pending photo pick, derived from the page's key in showGallery. Only
     * one is held, so a second showGallery before the picker returns replaces it, and
     * onActivityResult then matches only the newer code.
     */
    int photoUploadKeyHash;
    /**
     * Maps each request code back to the key string the page passed, so progress and upload
     * results reach the page under its own key. A later key with the same code replaces the
     * earlier entry.
     */
    HashMap<Integer, String> photoUploadKeyStrings = new HashMap<>();
    Message localHandlerMessage;

    private WebSettings webSettings;

    //IMAGE UPLOAD METHOD
    int currentImageLoadingPercent = 0;

    /**
     * Every upload call started by uploadTemporalPhoto is appended here; this class only adds to
     * the list.
     */
    ArrayList<Call<ResponseBody>> reqs = new ArrayList<>();

    /**
     * Receives progress from ProgressRequestBody, and its id is the request code given to that
     * body, so photoUploadKeyStrings turns it back into the page's key.
     */
    final ProgressRequestBody.UploadCallbacks progressListener = new ProgressRequestBody.UploadCallbacks() {
        @Override
        public void onProgressUpdate(final int percentage, final int id) {
            // Pushes to the page only when the percentage changes, so repeated values such as 40,
            // 40, 41 produce two page updates.
            if (currentImageLoadingPercent != percentage) {
                currentImageLoadingPercent = percentage;
                // Posted because loadUrl has to run on the WebView's thread.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reads currentImageLoadingPercent when it runs, not when it
                        // was posted, so it sends the latest value. It defines
                        // window.imageLoadingProcess[key] as a function that hands the percentage
                        // and key to its callback.
                        mWebView.loadUrl("javascript:window.imageLoadingProcess['" + photoUploadKeyStrings.get(id) +"'] = function(callback ){callback('" + currentImageLoadingPercent + "','" + photoUploadKeyStrings.get(id) + "');}");
                    }
                });

            }
        }

        @Override
        public void onFinish() {
            // Resetting lets the next upload's first progress value reach the page, even if it
            // equals the last value of this upload.
            currentImageLoadingPercent = 0;
        }

        @Override
        public void onError() {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for any request code other than the latest key's code.
        if (requestCode == photoUploadKeyHash) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // This local hides the imgPath field, which is left unchanged.
                    String imgPath = PhotoRepository.INSTANCE.writeUriImageToFile(data.getData());
                    uploadTemporalPhoto(imgPath, requestCode);
                    break;
                case ImagePicker.RESULT_ERROR:
                    // Reports an empty token with an 'undefined' key to the page, then shows the
                    // picker's error text as a toast.
                    mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                    UIUtilsKt.showToast(this, ImagePicker.getError(data), true);
                    break;
                case Activity.RESULT_CANCELED:
                    mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                    break;
            }
        }
    }

    /**
     * Exposed to page scripts as window.Android. WebView calls these methods off the UI thread,
     * which is why the methods that touch the activity go through runOnUiThread.
     */
    public class WebViewJavaScriptInterface{

        @JavascriptInterface
        public void showGallery(String phoneUploadKey) {
            // Example: a hashCode of -70000 gives -70000 % 65536 = -4464, and abs makes it 4464,
            // so the code always lands in 0 to 65535.
            photoUploadKeyHash = Math.abs(phoneUploadKey.hashCode() % (256*256));  //keeps the request code within 16 bits
            photoUploadKeyStrings.put(photoUploadKeyHash, phoneUploadKey);
            // The answer arrives in onRequestPermissionsResult, which opens the picker.
            ApplicationGlobals.getInstance().requestPermission(Manifest.permission.CAMERA);
        }

        @JavascriptInterface
        public void goBack(){
            Log.d("JS_CALL", "BACK");
            // Goes straight to the base back handling, so unlike onBackPressed it skips the
            // WebView's own page history.
            runOnUiThread(RegistrationActivity.super::onBackPressed);
        }

        @JavascriptInterface
        public void registrationComplete() {
            Log.d("JS_CALL", "registrationComplete");
            // Removing the flag records that full registration finished; apply writes it
            // asynchronously.
            SharedPreferences sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove("fullRegistrationUnfinished");
            edit.apply();

            runOnUiThread(() -> {
                AmplitudeExtensionsKt.logEvent(Amplitude.getInstance(), "Registration",
                        new Pair<>("type", "full"),
                        new Pair<>("state", "end"));
                Intent registered = new Intent(RegistrationActivity.this, TileMenuActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the tile menu
                // cannot return to registration.
                registered.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(registered);
                finish();
            });
        }

        @JavascriptInterface
        public void showEula() {
            Intent intent = new Intent(RegistrationActivity.this, EulaActivity.class);
            intent.putExtra("fromWebView", true);
            // NO_HISTORY keeps the EULA screen off the back stack once the user leaves it.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        }
    }
    /**
     * Uploads the picked image and reports the server's token to the page. A null path from the
     * photo repository reports an empty result at once. Otherwise the request runs asynchronously,
     * and both callbacks delete the temporary file before anything else.
     */
    public void uploadTemporalPhoto(String path, final int requestCode){
        if (path != null) {
            // A new client with 60-second connect, read and write timeouts is built for every
            // upload.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();
            ImageMultipartUploadService service = new Retrofit.Builder().baseUrl(BuildConfig.BACKEND_URL + "/").client(okHttpClient).build().create(ImageMultipartUploadService.class);
            File image = new File(path);
            // The request code is passed as the body's id, which is how progress updates find the
            // right key.
            ProgressRequestBody requestBody = new ProgressRequestBody(image, progressListener, requestCode);

            // Sends the file under the form field "file" with its own file name, plus a second
            // plain-text part with a fixed name.
            Call<ResponseBody> uploadImage = service.postImage(MultipartBody.Part.createFormData("file", image.getName(), requestBody), RequestBody.create(MediaType.parse("text/plain"), "upload_test.jpg"));
            reqs.add(uploadImage);
            uploadImage.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    image.delete();
                    try
                    {
                        // A missing or non-JSON body throws into the outer catch. Retrofit gives a
                        // null body() for a non-2xx reply, so those replies also land there.
                        JSONObject data = new JSONObject(response.body().string());
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Expects a reply shaped like {"data":{"token":...}}. If
                                    // either level is missing, the inner catch sends the empty
                                    // result instead.
                                    mWebView.loadUrl("javascript:window.getPhoto('" + data.getJSONObject("data").get("token").toString() + "', '" + photoUploadKeyStrings.get(requestCode) + "');");
                                }
                                catch (Exception e) {
                                    mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');");
                                }
                            }
                        });
                        Log.e("IMAGE_UPLOAD_RESPONSE", data.toString());
                    }
                    catch (Exception e) {
                        mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                        Log.e("IMAGE_UPLOAD_ER", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    image.delete();
                    mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                    t.printStackTrace();
                }
            });
            Log.e("IMAGE_UPLOAD_START", "RTERW");
        }
        else {
            // Called directly, not posted, so it runs on the calling thread.
            mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the camera request that showGallery started, and opens the picker whether
        // or not permission was granted.
        if (requestCode == ApplicationGlobals.requestPermissionCodes.get(Manifest.permission.CAMERA)) {
            ImagePicker.Builder builder = ImagePicker.with(this);
            // -1 is PackageManager.PERMISSION_DENIED, so a denied camera permission limits the
            // picker to the gallery.
            if (grantResults.length > 0 && grantResults[0] == -1) {
                builder.galleryOnly();
            }
            // Closing the picker without choosing sends the page the empty result.
            builder.setDismissListener(() -> mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');")));
            // The picker returns with this request code, which onActivityResult checks against
            // photoUploadKeyHash.
            builder.start(photoUploadKeyHash);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * URLs that open in an external app instead of the WebView. Matching is by exact string,
         * so a trailing query or a missing slash does not match.
         */
        private final HashSet<String> browserRedirect = new HashSet<String>(Arrays.asList(
                "https://driverapp.example/driver/register/company/",
                "https://next.driverapp.example/driver/register/company/"
        ));

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("REGISTR_ON_REDIRECT", url);
            return handleUri(view, Uri.parse(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl());
        }

        /**
         * Returning true stops the WebView from loading the URL after the external view intent
         * starts; false lets the WebView load it itself.
         */
        private boolean handleUri(WebView view, final Uri uri) {
            final String browserLink = uri.toString();
            if (browserLink!= null) {
                if (browserRedirect.contains(browserLink)) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("REGISTR_ON_PAGE_STARTED",  url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("REGISTR_ON_PAGE_FINISH",  url);
            if (isRegistrationSite(url)) {
                // Defines window.getToken on the page, handing the two stored authorization tokens
                // to the page's callback. It runs after every finished load on the registration
                // host, so each new page gets it again.
                mWebView.loadUrl("javascript:window.getToken = function(callback){callback('" + UserInfo.INSTANCE.getAuthorizationToken() + "' , '" + UserInfo.INSTANCE.getInsecureAuthorizationToken() + "');}");
            }
        }

        /**
         * Compares only scheme and host, both case-insensitively, against the full registration
         * link. Paths and ports are ignored, and an http page does not match an https base.
         */
        private boolean isRegistrationSite(String url) {
            if (url == null) {
                return false;
            }
            Uri page = Uri.parse(url);
            Uri base = Uri.parse(LinksManager.INSTANCE.getFullRegister());
            return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                    && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("LIFECYCLE", "ON CREATE");
        setContentView(R.layout.activity_registration);
        ApplicationGlobals.getInstance().setCurrentContext(this);
        loginRedirect = false;
        // An optional start URL from the launching intent; when it is absent, the full
        // registration link is loaded.
        String urlToLoad = getIntent().getStringExtra("URLToLoad");
        if (imgPath != null) {
            Log.d("REGISTR_NEW_ACTIVITY", "IMG_PATH" + imgPath);
        }
        else {
            Log.d("REGISTR_NEW_ACTIVITY", "NULL PATH");
        }
        mWebView = findViewById(R.id.webview);
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setBackgroundColor(getResources().getColor(R.color.dark_theme_card_center_color));
        mWebView.getSettings().setDomStorageEnabled(true);
        // Clearing the cache before the first load makes the registration pages come from the
        // network.
        mWebView.clearCache(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Page scripts reach WebViewJavaScriptInterface as window.Android.
        mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), "Android");

        HashMap<String, String> headers = new HashMap<>();
        // Sends the device language code, such as "en", only with this first load, not with later
        // navigations.
        headers.put("x-request-lang", Locale.getDefault().getLanguage());

        if (urlToLoad == null) {
            urlToLoad = LinksManager.INSTANCE.getFullRegister();
        }

        mWebView.loadUrl(urlToLoad, headers);
    }

    /**
     * These lifecycle overrides only log and defer to the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("LIFECYCLE", "ON PAUSE");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("LIFECYCLE", "ON RESUME");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("LIFECYCLE", "ON STOP");
    }
    @Override
    public void onDestroy(){
        Log.e("LIFECYCLE", "ON DESTROY");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's page history and leaves the activity only when no
        // earlier page exists.
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
