/*
 * Shows one of several server pages in a WebView and exposes a JavaScript bridge named "Android"
 * to it. Which page loads is picked from a boolean intent extra. After the first finished load
 * from the same scheme, host and port as that page, it injects window.getToken so the page can
 * receive both auth tokens. Photo upload runs in steps: the page calls showGallery with a key,
 * which records the key and asks for camera permission. The permission result starts the image
 * picker with the key's hash as request code. onActivityResult writes the picked image to a file
 * and uploads it, and progress and the returned token go back to the page through
 * window.imageLoadingProcess and window.getPhoto.
 */
package com.brinodex.dispetcherdriver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.ProgressRequestBody;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.Utils.PhotoRepository;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.WebViews.LinksManager;
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity;
import com.brinodex.dispetcherdriver.trip.service.TripIdentification;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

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

public class EditProfileActivity extends AbstractBaseActivity {

    private WebView mWebView;
    private WebSettings webSettings;

    String encodedString;
    /**
     * Last upload percent pushed to the page, shared by all uploads; it suppresses repeats and is
     * reset to 0 when an upload finishes.
     */
    int currentImageLoadingPercent = 0;
    /**
     * Request code of the most recent showGallery call, always in 0..65535; onActivityResult only
     * handles results carrying this code.
     */
    int photoUploadKeyHash;
    String photoUploadKeyString;
    /**
     * Maps each request code back to the page's upload key, so progress and results are reported
     * under the key the page used.
     */
    HashMap<Integer, String> photoUploadKeyStrings = new HashMap<>();
    /**
     * Set once the token script has been injected, so injection happens at most once per activity
     * instance.
     */
    boolean firstLoad;
    /**
     * Parsed start URL; isPageOrigin compares finished pages against it before tokens are handed
     * out.
     */
    Uri pageOrigin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        this.mWebView = findViewById(R.id.personalDataWebView);

        // Registered before any load, so the first page can already call window.Android.
        this.mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "Android");

        webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        mWebView.setBackgroundColor(getResources().getColor(R.color.dark_theme_card_center_color));

        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(webViewClient);
        mWebView.clearCache(true);
        mWebView.clearHistory();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //web cache
        this.mWebView.getSettings().setAppCachePath(this.getCacheDir().getAbsolutePath());
        this.mWebView.getSettings().setAppCacheEnabled(true);

        this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // These headers go only with the initial request; the language code, for example "en",
        // comes from the device locale.
        HashMap<String, String> array = new HashMap<>();
        array.put("x-request-lang", Locale.getDefault().getLanguage());

        // The first true extra in this order wins, so an intent with both balanceHistory and help
        // set opens the balance page; with none set the profile page opens.
        String url;
        if (getIntent().getBooleanExtra("balanceHistory", false)) {
            url = LinksManager.INSTANCE.getBalance();
        } else if (getIntent().getBooleanExtra("cardOperationsHistory", false)) {
            url = LinksManager.INSTANCE.getPayoffBalance();
        } else if (getIntent().getBooleanExtra("personalData", false)) {
            url = LinksManager.INSTANCE.getProfile();
        } else if (getIntent().getBooleanExtra("transportData", false)) {
            url = LinksManager.INSTANCE.getEditTransport();
        } else if (getIntent().getBooleanExtra("privacyPolicy", false)) {
            url = LinksManager.INSTANCE.getPrivacyPolicy();
        } else if (getIntent().getBooleanExtra("addTransportForAssistant", false)) {
            url = LinksManager.INSTANCE.getAddTransportForAssistant();
        } else if (getIntent().getBooleanExtra("help", false)) {
            url = LinksManager.INSTANCE.getHelp();
        } else {
            url = LinksManager.INSTANCE.getProfile();
        }

        // Stored before loading so that onPageFinished can check the first finished URL against
        // it.
        pageOrigin = Uri.parse(url);
        mWebView.loadUrl(url, array);
    }

    private boolean isPageOrigin(String url) {
        if (pageOrigin == null || url == null || pageOrigin.getHost() == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return pageOrigin.getHost().equalsIgnoreCase(uri.getHost())
                && pageOrigin.getScheme() != null
                && pageOrigin.getScheme().equalsIgnoreCase(uri.getScheme())
                && pageOrigin.getPort() == uri.getPort();
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The origin check keeps the tokens away from pages on other hosts, and the flag
            // limits injection to the first matching page.
            if (!firstLoad && isPageOrigin(url)) {
                // Both tokens are placed inside single-quoted JavaScript string literals, and the
                // page receives them by passing a callback to window.getToken.
                mWebView.loadUrl("javascript:window.getToken = function(callback){callback('" + UserInfo.INSTANCE.getAuthorizationToken() + "' , '" + UserInfo.INSTANCE.getInsecureAuthorizationToken() + "');}");
                firstLoad = true;
            }
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the default branch exists, so any request code other than the current
        // photoUploadKeyHash is ignored.
        switch (requestCode) {

            default:
                if (requestCode == photoUploadKeyHash)
                    switch (resultCode) {
                        case RESULT_OK:
                            Uri uri = data.getData();
                            // Copies the picked image into a local file whose path is uploaded
                            // next; a null path makes uploadTemporalPhoto report an empty result.
                            String fileName = PhotoRepository.INSTANCE.writeUriImageToFile(uri);
                            uploadTemporalPhoto(fileName, photoUploadKeyHash);
                            break;
                        case ImagePicker.RESULT_ERROR:
                            // Picker errors send an empty token with key 'undefined' so the page
                            // stops waiting, then show the picker's error text.
                            mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                            UIUtilsKt.showToast(this, ImagePicker.getError(data), true);

                            break;

                        case RESULT_CANCELED:
                            // Cancelling sends the same empty result without a toast.
                            mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                    }
                break;
        }
    }

    ArrayList<Call<ResponseBody>> reqs = new ArrayList<>();

    public void uploadTemporalPhoto(String fileName, final int photoUploadKeyHash) {
        // With no file, the empty result goes straight to the page, because this call comes from
        // onActivityResult on the UI thread.
        if (fileName == null) {
            mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');");
        } else {

            // Each upload builds its own client with 30-second connect, read and write timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build();

            ImageMultipartUploadService service = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BACKEND_URL + "/")
                    .client(client)
                    .build()
                    .create(ImageMultipartUploadService.class);

            File originalFile = new File(fileName);
            // The body wraps the file so progressListener receives percentages tagged with this
            // upload's request code.
            RequestBody fileBody = new ProgressRequestBody(originalFile, progressListener, photoUploadKeyHash);
            // The file is sent in the multipart field "file" under its own file name.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", originalFile.getName(), fileBody);

            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "upload_test.jpg");
            Call<ResponseBody> req = service.postImage(filePart, description);
            reqs.add(req);
            // Runs asynchronously; the temporary file is deleted on any response and on failure.
            req.enqueue(new Callback<okhttp3.ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    originalFile.delete();
                    try {
                        // Retrofit returns a null body for non-2xx responses, so those land in the
                        // catch and the page gets the empty result.
                        String body = response.body().string();
                        JSONObject data = new JSONObject(body);
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Expects JSON shaped like {"data":{"token":...}}. The token
                                    // is sent with the key this upload was started for; if that
                                    // path is missing, the exception is swallowed and the page
                                    // receives no getPhoto call.
                                    mWebView.loadUrl("javascript:window.getPhoto('"
                                            + data.getJSONObject("data").get("token").toString()
                                            + "', '" + photoUploadKeyStrings.get(photoUploadKeyHash) + "');");
                                } catch (Exception e) {
                                }
                            }
                        });
                        Log.e("IMAGE_UPLOAD_RESPONSE", body);
                    } catch (Exception e) {
                        mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                        Log.e("IMAGE_UPLOAD_ER", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    originalFile.delete();
                    t.printStackTrace();
                    mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');"));
                }
            });
        }
    }

    /**
     * One listener serves every upload, so concurrent uploads share currentImageLoadingPercent.
     */
    final ProgressRequestBody.UploadCallbacks progressListener = new ProgressRequestBody.UploadCallbacks() {
        @Override
        public void onProgressUpdate(final int percentage, final int id) {
            // Only changes are pushed: reports of 40, 40 and 41 cause two page updates.
            if (currentImageLoadingPercent != percentage) {
                currentImageLoadingPercent = percentage;

                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Sets window.imageLoadingProcess[key] to a function that hands percent
                        // and key to a callback. The page must already have the
                        // imageLoadingProcess object. The runnable reads the field when it runs,
                        // so it sends the latest value at that moment.
                        mWebView.loadUrl("javascript:window.imageLoadingProcess['" + photoUploadKeyStrings.get(id) + "'] = function(callback ){callback('" + currentImageLoadingPercent + "','" + photoUploadKeyStrings.get(id) + "');}");
                    }
                });
            }
        }

        @Override
        public void onError() {
        }

        @Override
        public void onFinish() {
            // Resetting lets the next upload report a percentage equal to where the last one
            // stopped.
            currentImageLoadingPercent = 0;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Responds only to the request code stored for the camera permission in
        // ApplicationGlobals.
        if (requestCode == ApplicationGlobals.requestPermissionCodes.get(Manifest.permission.CAMERA)) {
            ImagePicker.Builder builder = ImagePicker.Companion.with(this);

            // A denied camera limits the picker to the gallery; a grant, or an empty result array,
            // leaves the builder's default sources.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                builder.galleryOnly();
            }

            // Closing the picker without a choice sends the page the empty result.
            builder.setDismissListener(() -> mWebView.post(() -> mWebView.loadUrl("javascript:window.getPhoto('', 'undefined');")));
            // Uses the key hash as request code so onActivityResult can match the result to this
            // key.
            builder.start(photoUploadKeyHash);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history before leaving the activity.
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    public class WebViewJavaScriptInterface {
        private final Context context;
        private CustomAlertDialog logoutAlert;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showGallery(String uploadKey) {

            // hashCode modulo 65536 lies in -65535..65535, and abs brings it to 0..65535. For
            // example, -70000 % 65536 = -4464, which gives 4464. Two keys with the same result
            // share a code, and the later key replaces the earlier one in the map.
            photoUploadKeyHash = Math.abs(uploadKey.hashCode() % 65536);
            photoUploadKeyStrings.put(Math.abs(uploadKey.hashCode() % 65536), uploadKey);

            ApplicationGlobals.getInstance()
                    .requestPermission(Manifest.permission.CAMERA);
        }

        @JavascriptInterface
        public void goBack() {
            Log.d("JS_CALL", "BACK");
            EditProfileActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EditProfileActivity.super.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void openOrder(String orderId, String tripId, String status) {
            Log.d("JS_CALL", "OPEN ORDER");

            TripIdentification tripIdentification = new TripIdentification(Long.parseLong(orderId), Long.parseLong(tripId), Long.parseLong(UserInfo.INSTANCE.getDriverId()));

            Intent intent = TripExecutionActivity.Companion.newIntent(EditProfileActivity.this, tripIdentification);
            EditProfileActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void showEula() {
            Intent intent = new Intent(EditProfileActivity.this, EulaActivity.class);
            intent.putExtra("fromWebView", true);
            // NO_HISTORY is added to the existing flags, so the EULA screen is not kept in the
            // back stack once left.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            EditProfileActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void logout() {
            EditProfileActivity.this.runOnUiThread(() -> {
            if (logoutAlert == null) {
                logoutAlert = new CustomAlertDialog(this.context, view -> {
                    // OK asks the server to log out; on success it dismisses the dialog and logs
                    // out locally, and on failure it shows the error alert. Warnings are ignored,
                    // and any other button only dismisses.
                    if (logoutAlert.getAlertOkButton().equals(view)) {
                        ServerRequestManager.getInstance().logout(new CompletionHandler(new RequestCallback() {
                            @Override
                            public void completionHandlerSucceeded(Message handlerMessage) {
                                logoutAlert.dismissAlertDialog();
                                ApplicationGlobals.getInstance().logoutFromCurrentAccount();
                            }

                            @Override
                            public void completionHandlerFailed(Message handlerMessage, int errorMessage) {
                                logoutAlert.dismissAlertDialog();
                                AlertDialogManager.getInstance().showAlertForErrorCode(context, errorMessage);
                            }

                            @Override
                            public void completionHandlerWarning(Message handlerMessage, int errorMessage) {

                            }
                        }));
                    } else {
                        logoutAlert.dismissAlertDialog();
                    }
                });
                logoutAlert.setAlertTitleTextViewText(getString(R.string.alert_log_out_title));
                logoutAlert.setAlertMessageTextViewText(getString(R.string.alert_log_out_message));
                logoutAlert.setRightCancelButtonText(getString(R.string.alert_button_cancel));
                logoutAlert.setOkButtonText(getString(R.string.alert_log_out_yes_button));
            }
            logoutAlert.showAlertDialog();
            });
        }

    }
}
