/*
 * Hosts the driver card web page in a WebView and connects it to native photo picking, photo
 * upload, back navigation and link sharing. The page calls the object registered as "Android". A
 * photo request turns the page's upload key into a numeric code, asks for the camera permission,
 * opens the image picker with that code, and uploads the chosen file as multipart. Progress and
 * the resulting token are pushed back into the page by loading javascript: URLs.
 * photoUploadKeyHash and photoUploadKeyStrings link a request code back to the page's key, and
 * onActivityResult only handles the code stored by the latest showGallery call.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.github.dhaval2404.imagepicker.ImagePicker
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.ProgressRequestBody
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.ImageMultipartUploadService
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.PhotoRepository
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl
import com.brinodex.dispetcherdriver.mvp.BaseMvpView
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class DriverCardWebView : AbstractBaseActivity() {
    companion object {
        private const val ORDER_ID: String = "OrderId"
        private const val TRIP_ID: String = "TripId"

        /**
         * Builds the launch intent. onCreate appends the two ids to the page URL only when neither
         * equals -1, which is also the default it reads when an extra is absent.
         */
        fun newIntent(context: Context, orderId: Long, tripId: Long): Intent {
            val mIntent = Intent(context, DriverCardWebView::class.java)

            mIntent.putExtra(ORDER_ID, orderId)
            mIntent.putExtra(TRIP_ID, tripId)

            return mIntent
        }
    }

    /**
     * Last percentage pushed to the page. It is used to skip repeated values and is reset to 0
     * when an upload finishes.
     */
    var currentImageLoadingPercent = 0;

    /**
     * Request code from the most recent showGallery call. It is reused to start the picker and to
     * match the result in onActivityResult.
     */
    internal var photoUploadKeyHash: Int = 0
    /**
     * Maps each request code back to the key string the page passed, so progress and results are
     * reported under the key the page expects.
     */
    internal var photoUploadKeyStrings: HashMap<Int, String> = HashMap()
    /**
     * Collects each enqueued upload call.
     */
    internal var reqs: ArrayList<retrofit2.Call<ResponseBody>> = ArrayList()

    var mPresenter:  DriverCardContract.Presenter = DriverCardPresenter()

    object DriverCardContract {
        interface View : BaseMvpView{


        }

        interface Presenter : BaseMvpPresenter<View>{


        }
    }

    class DriverCardPresenter () : BaseMvpPresenterImpl<DriverCardContract.View>(), DriverCardContract.Presenter{

    }
    /**
     * Receives progress from ProgressRequestBody for the request code given at its construction
     * and republishes it to the page.
     */
    private val progressListener = object : ProgressRequestBody.UploadCallbacks {
        override fun onProgressUpdate(percentage: Int, requestCode: Int) {
            // Only changes are pushed. For example, reports of 40, 40 and 41 after a reset to 0
            // cause two page updates.
            if(currentImageLoadingPercent != percentage) {
                currentImageLoadingPercent = percentage;
                // post queues the script on the WebView's thread, whichever thread reports the
                // progress.
                findViewById<WebView>(R.id.webView).post {
                    // Rather than calling the page, this replaces window.imageLoadingProcess[key]
                    // with a function that hands the current percent and key to whatever callback
                    // the page supplies, so the page reads progress by calling it.
                    findViewById<WebView>(R.id.webView).loadUrl(
                    "javascript:window.imageLoadingProcess['" +
                            "${photoUploadKeyStrings[requestCode].toString()}'] = function(callback ){callback('$currentImageLoadingPercent','${photoUploadKeyStrings[requestCode].toString()}');}"
                    )
                }
            }

        }

        override fun onFinish() {
            // Resetting means the next upload's first nonzero value is always pushed, even if it
            // equals this upload's last one.
            currentImageLoadingPercent = 0;
        }

        override fun onError() {

        }
    }

    /**
     * The page's JavaScript calls these methods under the name "Android". They run on a WebView
     * background thread, not the main thread.
     */
    inner class WebViewJavaScriptInterface {
        @android.webkit.JavascriptInterface
        fun showGallery(phoneUploadKey: String) {
            // The key's hash becomes the request code. For example, a hashCode of -70000 gives
            // -70000 % 65536 = -4464, and abs gives 4464, so every code lies in 0..65535.
            photoUploadKeyHash = phoneUploadKey.hashCode()
            // The key hash doubles as a request code, so it is kept within 16 bits
            photoUploadKeyHash = Math.abs(photoUploadKeyHash % 65536);
            // Two keys that reduce to the same code share one entry, and the later key replaces
            // the earlier one.
            photoUploadKeyStrings[photoUploadKeyHash] = phoneUploadKey
            // The picker is opened later, from onRequestPermissionsResult, in the branch for the
            // camera permission's request code.
            ApplicationGlobals.getInstance().requestPermission(Manifest.permission.CAMERA)
        }

        @android.webkit.JavascriptInterface
        fun goBack() {
            Log.d("JS_CALL", "BACK")
            // Back handling must run on the main thread. super@DriverCardWebView calls the
            // activity's own onBackPressed.
            runOnUiThread {
                super@DriverCardWebView.onBackPressed()
            }
        }

        /**
         * Only phone picks the path. A null phone shares a plain link through a chooser; otherwise
         * the backend is asked to send the card by SMS to that number.
         */
        @android.webkit.JavascriptInterface
        fun shareLink(token: String, orderId: String?, tripId: String?, phone: String?, name: String, extra1: String, extra2: String?, extra3: String){
            if (phone == null){
                // This resolves to the private two-argument overload, because the argument count
                // differs.
                shareLink(token, name)
            } else {
                val hash = hashMapOf<String, String>()
                hash["phone"] = phone
                // The request runs on the IO scheduler and reports on the main thread. The
                // subscription is added to compositeDisposable, which the base activity holds.
                APIUtils.getAPIService()
                        .sendCardSms(hash)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Toast.makeText(this@DriverCardWebView, getString(R.string.drvier_card_sent_sucsessful), Toast.LENGTH_LONG).show()
                        }, {
                            this@DriverCardWebView.onError(it.processError())
                        })
                        .addTo(compositeDisposable)
            }
        }

        private fun shareLink(token: String, name: String){
            // The host gets a "next." prefix when BuildConfig.DEBUG_MODE is set, and the token
            // forms the last path segment.
            val link = "http://${if (BuildConfig.DEBUG_MODE) "next." else ""}link.freight-portal.example/di/$token"
            val shareText = "${getString(R.string.carrier_card_of)} $name: $link"

            // Any exception from building or launching the chooser is swallowed, so the page gets
            // no failure signal.
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.send_driver_card)))
            }catch (ingored: Exception){}
        }

        /**
         * Builds a link carrying the order and trip ids and opens an SMS composer addressed to
         * phone, with the text prefilled through the sms_body extra.
         */
        private fun shareLink(token: String, orderId: String?, tripId: String?, phone: String?, name: String) {
            val link = "http://${if (BuildConfig.DEBUG_MODE) "next." else ""}link.freight-portal.example/di/$token/$orderId/$tripId"
            val shareText = "${getString(R.string.carrier_card_of)} $name: $link"

            try {
                val smsIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null))
                smsIntent.putExtra("sms_body", shareText)
                startActivity(smsIntent)
            }catch (ingored: Exception){}
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_card_web_view)

        installWebView()

        // Only the language code is sent, for example "en" rather than a full tag like "en-US".
        // These headers go with this initial load.
        val headers = HashMap<String, String>()

        headers["x-request-lang"] = Locale.getDefault().language

        var path = LinksManager.driverCard
        val orderId: Long = intent.getLongExtra(ORDER_ID, -1)
        val tripId: Long = intent.getLongExtra(TRIP_ID, -1)

        // -1 is the getLongExtra default, so the ids are added only when both extras were set. For
        // example, orderId 12 and tripId 7 give "?orderId=12&tripId=7" after the driverCard path.
        if (orderId != (-1).toLong() && tripId != (-1).toLong()){
            path = "$path?orderId=$orderId&tripId=$tripId"
        }

        findViewById<WebView>(R.id.webView).loadUrl(path, headers)
    }

    /**
     * This must run before the first loadUrl, so that JavaScript, DOM storage, the "Android"
     * bridge and WebViewController's routing are in place when the page starts.
     */
    private fun installWebView() {
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient();
        findViewById<WebView>(R.id.webView).addJavascriptInterface(WebViewJavaScriptInterface(), "Android");
        findViewById<WebView>(R.id.webView).webViewClient = WebViewController();
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode){
            // This branch matches the request code that ApplicationGlobals registers for the
            // camera permission.
            ApplicationGlobals.requestPermissionCodes[Manifest.permission.CAMERA] -> {
                val builder = ImagePicker.with(this)

                // A missing result counts as denied: firstOrNull gives null, -1 is used instead,
                // and -1 differs from PERMISSION_GRANTED (0), so only the gallery is offered. When
                // the camera is granted, the picker keeps its default sources.
                if((grantResults.firstOrNull() ?:(- 1)) != PackageManager.PERMISSION_GRANTED) {
                    builder.galleryOnly()
                }
                // The stored key hash becomes the picker's request code, which onActivityResult
                // matches against.
                builder.start(photoUploadKeyHash);
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode){
            // Only the code from the latest showGallery call is handled; any other code falls
            // through to else.
            photoUploadKeyHash -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Copies the picked image to a file through PhotoRepository. A null path
                        // makes uploadTemporalPhoto report no photo to the page.
                        val uploadFileName = PhotoRepository.writeUriImageToFile(data!!.data!!)
                        uploadTemporalPhoto(uploadFileName, requestCode)
                    }
                    ImagePicker.RESULT_ERROR -> {
                        reportNoPhoto()
                        showToast(ImagePicker.getError(data), true)
                    }
                    Activity.RESULT_CANCELED -> {
                        reportNoPhoto()
                    }
                }
            }
            else -> {}
        };
    }

    /**
     * Handles every navigation itself and always returns true, so the WebView never follows a link
     * on its own.
     */
    class WebViewController: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // URLs from the driver card origin load in the WebView, and other non-.pdf URLs open
            // in an external app. Any URL ending in .pdf is then opened through the
            // application-wide context; a same-origin PDF is also loaded in the WebView first.
            if (isDriverCardOrigin(url)) view.loadUrl(url)
            else if (!url.endsWith(".pdf")) view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            if(url.endsWith(".pdf")){
                val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ApplicationGlobals.getInstance().mContext.startActivity(intent)
            }
            return true;
        }


        /**
         * Applies the same rules to request.url. A null request leads to no navigation, because
         * "null" fails every check.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (isDriverCardOrigin(request?.url?.toString())) view?.loadUrl(request?.url.toString())
            else if (request != null && !request.url.toString().endsWith(".pdf")) view?.context?.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            if(request?.url.toString().endsWith(".pdf")){
                val intent: Intent = Intent(Intent.ACTION_VIEW, request!!.url!!)
                ApplicationGlobals.getInstance().mContext.startActivity(intent)
            }
            return true;
        }

        /**
         * Compares the scheme and host case-insensitively, and the port exactly, against
         * LinksManager.driverCard; the path is ignored. For example, with an https base that has
         * no port (-1), a URL on the same host in upper case matches, but http or an explicit port
         * 8443 does not.
         */
        private fun isDriverCardOrigin(url: String?): Boolean {
            if (url == null) return false
            val page = Uri.parse(url)
            val base = Uri.parse(LinksManager.driverCard)
            // URLs without a scheme or host never match; about:blank, for example, has no host.
            return page.scheme != null && page.host != null &&
                    page.scheme.equals(base.scheme, true) &&
                    page.host.equals(base.host, true) &&
                    page.port == base.port
        }

        // Hands the auth tokens to the driver card page through window.getToken
        override fun onPageFinished(view: WebView?, url: String?) {
            // Tokens are injected only into pages from the driver card origin, so pages from other
            // hosts loaded in this WebView never receive them.
            if (!isDriverCardOrigin(url)) {
                return
            }
            // evaluateJavascript exists from KITKAT on; older versions fall back to loading a
            // javascript: URL with the same script.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view?.evaluateJavascript(
                    "javascript:window.getToken = function(callback){callback('${UserInfo.authorizationToken}' , '${UserInfo.insecureAuthorizationToken}');}",
                    null
                )
            } else {
                view?.loadUrl("javascript:window.getToken = function(callback){callback('${UserInfo.authorizationToken}' , '${UserInfo.insecureAuthorizationToken}');}")
            }
        }
    }

    // Tells the page, on the WebView's thread, that no photo came back.
    private fun reportNoPhoto() {
        findViewById<WebView>(R.id.webView).post {
            findViewById<WebView>(R.id.webView).loadUrl(
                "javascript:window.getPhoto('', 'undefined');"
            )
        }
    }

    /**
     * Uploads the file as the multipart field "file" and reports the outcome through
     * window.getPhoto(token, key). requestCode selects that key and tags the progress updates.
     */
    fun uploadTemporalPhoto(filePath: String?, requestCode: Int){
        // A null path reports no photo right away. This branch calls loadUrl directly rather than
        // posting it.
        if(filePath == null){
            findViewById<WebView>(R.id.webView).loadUrl(
                "javascript:window.getPhoto('', 'undefined');"
            )
            return;
        }

        // A new client and Retrofit service are built for each upload, with 60-second write, read
        // and connect timeouts.
        val client: OkHttpClient = OkHttpClient.Builder()
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()



        val imageMultipartUploadService = Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL + "/")
            .client(client)
            .build()
            .create(ImageMultipartUploadService::class.java);
        val file = File(filePath)

        val fileBody = ProgressRequestBody(file, progressListener, requestCode);

        val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody);

        // The second part is fixed text and does not come from the picked file.
        val fileName = "upload_test.jpg".toRequestBody("text/plain".toMediaTypeOrNull());

        val req = imageMultipartUploadService.postImage(filePart, fileName)

        reqs.add(req);

        req.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The temporary file is deleted on both response and failure, so each picked image
                // lasts for a single upload.
                file.delete()
                try{
                    // A non-2xx response leaves body() null, so !! throws and reportNoPhoto runs;
                    // unparseable JSON takes the same path.
                    val responseText = response.body()!!.string();
                    val jsonResponse = JSONObject(responseText)
                    findViewById<WebView>(R.id.webView).post {
                        try {
                            // Expects the response shape {"data":{"token":...}}. A missing field
                            // throws inside this posted block and is swallowed there, so the page
                            // then gets no getPhoto call.
                            findViewById<WebView>(R.id.webView).loadUrl(
                                "javascript:window.getPhoto('${jsonResponse.getJSONObject("data").get("token")}', '${photoUploadKeyStrings[requestCode].toString()}');"
                            )
                        } catch (ignored: Exception) {

                        }
                    }
                    Log.e("IMAGE_UPLOAD_RESPONSE", responseText);
                } catch (ex: Exception){
                    Log.e("IMAGE_UPLOAD_ER", ex.message.toString());
                    reportNoPhoto()
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                file.delete()
                t.printStackTrace()
                reportNoPhoto()
            }
        })

        Log.e("IMAGE_UPLOAD_START", "RTERW");

    }


}
