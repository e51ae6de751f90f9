/*
 * Runs a step-by-step screen where a driver photographs or picks each document still owed to the
 * server. A bitmask of remaining documents, cached in SharedPreferences and refreshed from the
 * server, is expanded into stagesOrder: a start screen, then for each document a picker stage
 * followed by a preview stage. A picked bitmap is written to a JPEG and uploaded as multipart to
 * get a token. savePhotoOnServer then attaches that token with editDocument, clears the document's
 * bit and enables continuing. The fields currentStage, stagesOrder, stageIndex,
 * currentServerPhotoName and loadedImage are shared between the UI steps and the network
 * callbacks, and stepping past the last stage opens TileMenuActivity.
 */
package com.brinodex.dispetcherdriver;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.internal.LinkedTreeMap;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.ProgressRequestBody;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.Utils.PhotoRepository;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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

public class UploadDocumentsActivity extends AbstractBaseActivity {

    /**
     * START_SCREEN sits at ordinal 0, then UPLOAD_ values at odd ordinals with their UPLOADED_
     * partner right after at even ordinals; startStage picks the screen kind and savePhotoOnServer
     * picks the bit from these ordinals, so reordering or inserting values breaks both.
     */
    enum Stage {
        START_SCREEN, UPLOAD_LICENSE, UPLOADED_LICENSE, UPLOAD_PASSPORT1, UPLOADED_PASSPORT1, UPLOAD_PASSPORT2, UPLOADED_PASSPORT2, UPLOAD_PASSPORT3, UPLOADED_PASSPORT3, UPLOAD_TRANSPORT, UPLOADED_TRANSPORT, UPLOAD_TECHPASSPORT1, UPLOADED_TECHPASSPORT1, UPLOAD_TECHPASSPORT2, UPLOADED_TECHPASSPORT2, UPLOAD_TRAILER_PASSPORT1, UPLOADED_TRAILER_PASSPORT1, UPLOAD_TRAILER_PASSPORT2, UPLOADED_TRAILER_PASSPORT2
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_documents);
        // Views must be bound before any startStage call, since every stage writes to them.
        initUI();
        // The server reply arrives asynchronously and may rebuild the order after the cached one
        // is already on screen.
        getLeftLoadDocuments();

        // stagesOrder is created holding START_SCREEN, so the size check passes here and the flow
        // opens on the start screen; the cached mask only appends the remaining pairs.
        initializeStageOrder(getBitmaskFromCache());
        if (stagesOrder.size() > 0)
            startStage(stagesOrder.get(0), false);
        else startStage(null, false);

    /* UI */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop on, hence the version check.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_theme_transitional_screen_color));
        }
    }

    private void initUI() {
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        image = findViewById(com.mapbox.maps.R.id.image);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        firstButton = findViewById(R.id.firstButton);
        secondButton = findViewById(R.id.saveButton);
        loading = findViewById(R.id.loading);
        loadingText = findViewById(R.id.loadingText);
        type = findViewById(R.id.type);
    }


    //Uploads the picked photo and then saves it on the server for the current stage.
    public void uploadTemporalPhoto(Bitmap photo, int photoId) {
        // If the JPEG can't be written, nothing is sent and the loading view is not shown, while
        // onActivityResult still moves on to the UPLOADED_ stage.
        File file = getFileFromBitmap(photo);
        if (file == null) return;
        // A new client is built per upload, allowing up to 200 seconds each for connect, write and
        // read.
        OkHttpClient client = new OkHttpClient.Builder().writeTimeout(200, TimeUnit.SECONDS).readTimeout(200, TimeUnit.SECONDS).connectTimeout(200, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BACKEND_URL + "/")
                .client(client)
                .build();
        ImageMultipartUploadService imageMultipartUploadService = retrofit.create(ImageMultipartUploadService.class);
        // Wraps the file so upload progress reaches progressListener, tagged with photoId.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, progressListener, photoId);
        // The image goes in the multipart field named "file", under the cached file's name.
        MultipartBody.Part requestImage = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "upload_test.jpg");

        Call<ResponseBody> req = imageMultipartUploadService.postImage(requestImage, description);
        reqs.add(req);
        // The pick button is hidden and the loading view shown while upload and editDocument run;
        // the success handler in savePhotoOnServer restores them.
        firstButton.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        req.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> r) {
                try {
                    JSONObject jsonResponse = null;
                    jsonResponse = new JSONObject(r.body().string());
                    // The upload service returns a token under data.token, which editDocument
                    // needs to attach the file to the current stage's document type. On any
                    // parse error the flow returns to the UPLOAD_ stage for a retry.
                    savePhotoOnServer(jsonResponse.getJSONObject("data").get("token").toString(), currentServerPhotoName);
                } catch (Exception e) {
                    startStage(getPreviousStage(currentStage), true);
                    Log.e("IMAGE_UPLOAD_ER", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // A network failure takes the same retry path: back to the UPLOAD_ stage with
                // noSaving true, so the document number isn't counted again and
                // currentServerPhotoName is kept.
                startStage(getPreviousStage(currentStage), true);
            }
        });
        Log.e("POST_IMAGE_REQUEST", req.toString());
    }

    /**
     * At the last entry getNextStage gives null, and startStage then opens the tile menu.
     */
    public void startNextStage() {
        if (getNextStage(currentStage) != null)
            Log.e("CURRENT_STAGE", getNextStage(currentStage).toString());
        startStage(getNextStage(currentStage), false);
    }

    /**
     * Returns null for a null stage or the last entry; a stage missing from the list has index -1
     * and yields the first entry.
     */
    private Stage getNextStage(Stage currentStage) {
        if (currentStage != null) {
            int newStage = stagesOrder.indexOf(currentStage);
            if (newStage != stagesOrder.size() - 1)
                return stagesOrder.get(newStage + 1);
        }
        return null;
    }

    /**
     * Because stages are added in UPLOAD_/UPLOADED_ pairs, the previous of an UPLOADED_ stage is
     * its own UPLOAD_ stage, which is how retries and "change photo" get back to the picker; index
     * 0 gives null, which startStage treats as leaving the flow.
     */
    private Stage getPreviousStage(Stage currentStage) {
        int newStage = stagesOrder.indexOf(currentStage);
        if (newStage != 0)
            return stagesOrder.get(newStage - 1);
        return null;
    }

/*INNER FIELDS*/

    TextView title;
    TextView subtitle;
    ImageView image;
    TextView item1;
    TextView item2;
    Button firstButton;
    Button secondButton;
    View loading;
    TextView loadingText;
    TextView type;

    /**
     * Set at the end of startStage and read by the async callbacks, which act on whatever stage is
     * current when their reply arrives.
     */
    Stage currentStage;

    /**
     * Bitmap from the latest picker result, null after a cancel or read error; the editDocument
     * success handler draws it as the preview.
     */
    Bitmap loadedImage;    //DEFAULT IS NULL!!

    /**
     * Last percentage reported by progressListener, reset to 0 when an upload finishes.
     */
    int currentImageLoadingPercent = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;

        // Both the gallery and camera buttons start the picker with PICTURE_REQUEST_CODE, so this
        // branch handles either result.
        if (requestCode == PhotoRepository.PICTURE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    // On a read error bitmap stays null, so nothing is uploaded and the stage does
                    // not change.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                UIUtilsKt.showToast(this, com.github.dhaval2404.imagepicker.ImagePicker.getError(data), true);
            }
        }

        if (bitmap != null){
            // Order matters: the upload is only enqueued here, and startNextStage switches to the
            // UPLOADED_ stage at once. When the reply comes, savePhotoOnServer takes the document
            // type and bit from currentStage, and getTypeForStage maps only UPLOADED_ stages; from
            // UPLOAD_LICENSE it would send "undefined".
            uploadTemporalPhoto(bitmap, requestCode);
            startNextStage();
        }
        // Kept for the preview drawn once editDocument succeeds.
        loadedImage = bitmap;

    }

    /**
     * Attaches the uploaded token to the driver's record under the id "subdriver" plus driver id;
     * filename is null on a fresh stage, or the server name from an earlier upload when the photo
     * is retaken.
     */
    private void savePhotoOnServer(String token, String filename) {
        String subdriverId = "subdriver" + UserInfo.INSTANCE.getDriverId();
        ServerRequestManager.getInstance().editDocument(token, subdriverId, filename, getTypeForStage(currentStage), new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message message) {
                Log.e("SUCCESS!", message.toString());
                LinkedTreeMap<String, Object> body = (LinkedTreeMap<String, Object>) message.obj;
                LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) body.get("data");
                // Stored so a retake on the same stage sends this name back to editDocument.
                currentServerPhotoName = data.get("filename").toString();
                int bitMask = getBitmaskFromCache();
                // Integer division maps both ordinals of a pair to one bit: UPLOADED_PASSPORT2 has
                // ordinal 6, (6 - 1) / 2 = 2, so bit 2 is cleared and a cached mask of 5 (binary
                // 101) becomes 1.
                bitMask = bitMask & ~(1 << (((Arrays.asList(Stage.values()).indexOf(currentStage) - 1) / 2)));
                saveBitmaskToCache(bitMask);
                loading.setVisibility(View.GONE);
                image.setBackgroundDrawable(null);
                // The preview is the locally picked bitmap, with corners rounded by 13
                // density-scaled pixels.
                image.setImageBitmap(UIUtils.getRoundedRectBitmap(loadedImage, Math.round(13 * ApplicationGlobals.getInstance().getDensity())));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                subtitle.setText(getString(R.string.upload_document_uploaded));
                subtitle.setVisibility(View.VISIBLE);
                findViewById(R.id.uploaded_icon).setVisibility(View.VISIBLE);
                // initializeLoadedScreen disabled continue, so the user can leave an UPLOADED_
                // stage only after the server confirmed the document.
                secondButton.setAlpha(1f);
                secondButton.setEnabled(true);
                firstButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void completionHandlerFailed(Message message, int code) {
                Log.e("UNSUCCESS!", message.toString());
                AlertDialogManager manager = AlertDialogManager.getInstance();
                manager.showAlertForErrorCode(UploadDocumentsActivity.this, code,
                        new AlertDialogButtonActionsHandler() {
                            @Override
                            public void alertCancelButtonClicked() {
                                // Cancelling the error dialog returns to the UPLOAD_ stage for
                                // another attempt.
                                startStage(getPreviousStage(currentStage), true);
                            }
                        });
            }

            @Override
            public void completionHandlerWarning(Message message, int code) {

            }
        }));

    }

    public File getFileFromBitmap(Bitmap bitmap) {
        try {
            // cacheDir is actually a file named "photo" inside the app cache directory; every call
            // writes that same path, replacing the previous photo.
            File cacheDir = new File(this.getCacheDir(), "photo");
            cacheDir.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // JPEG at quality 100, held fully in memory before being written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();
            //write the bytes in file
            try (FileOutputStream fos = new FileOutputStream(cacheDir)) {
                fos.write(bitmapdata);
                fos.flush();
            }
            return cacheDir;
        } catch (IOException e) {
            // Any IO failure gives null, which makes uploadTemporalPhoto return without sending.
            return null;
        }
    }


/* METHODS FOR SAVING THE DOCUMENTS LEFT TO UPLOAD IN APP CACHE */
//BIT order from lowest: license, driver passport 1, 2, 3, transport, tech passport 1, 2, trailer passport 1, 2

    private void saveBitmaskToCache(int bitmask) {
        SharedPreferences prefs = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("upload_documents_stage", bitmask);
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit();
    }

    private int getBitmaskFromCache() {
        SharedPreferences prefs = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        // A missing value reads as 0, meaning nothing is left: only the start screen is shown, and
        // its button then leads to the menu.
        return prefs.getInt("upload_documents_stage", 0);
    }

    private void initializeStageOrder(int bitmask) {
        if (bitmask != 0) {
            // The binary string is left-padded to 9 digits and reversed so character i is bit i.
            // Mask 5 gives "101", then "000000101", reversed "101000000", adding the license pair
            // and the passport-page-2 pair. Bits above 8 make a longer string but add nothing.
            // Entries are only appended, so the caller must clear old ones first.
            String s = String.format("%9s", Integer.toBinaryString(bitmask)).replace(" ", "0");
            String reversed = new StringBuffer(s).reverse().toString();
            for (int i = 0; i < reversed.length(); i++) {
                if (reversed.charAt(i) == '1')
                    addStateForBitIndex(stagesOrder, i);
            }
        }
    }

    /**
     * Document number shown in the UPLOAD_ screen titles; startStage decides when it grows.
     */
    public int stageIndex = 0;  //with this int stage indexes will be started from 1

    private void getLeftLoadDocuments() {
        ServerRequestManager.getInstance().getLeftLoadDocuments(new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message message) {
                LinkedTreeMap<String, Object> body = (LinkedTreeMap<String, Object>) message.obj;
                LinkedTreeMap<String, Object> response = (LinkedTreeMap<String, Object>) body.get("data");
                // Gson's LinkedTreeMap holds JSON numbers as Double, hence the cast before
                // intValue.
                int leftLoadDocuments = ((Double) response.get("leftLoadDocuments")).intValue();
                // The server mask is acted on only when it differs from the cached one. It replaces
                // the cached mask and its stages, and the flow restarts from the first entry.
                if (leftLoadDocuments != getBitmaskFromCache()) {
                    saveBitmaskToCache(leftLoadDocuments);
                    // Drops everything after index 0, keeping START_SCREEN, because
                    // initializeStageOrder only appends.
                    stagesOrder.subList(1, stagesOrder.size()).clear();
                    initializeStageOrder(leftLoadDocuments);
                    // Reset so document numbering starts again from 1.
                    stageIndex = 0;
                    if (stagesOrder.size() > 0)
                        startStage(stagesOrder.get(0), false);
                    else startStage(null, false);
                }
            }

            // On failure or warning nothing changes and the cached order stays in use.
            @Override
            public void completionHandlerFailed(Message message, int i) {

            }

            @Override
            public void completionHandlerWarning(Message message, int i) {

            }
        }));
    }

    /**
     * Bits 0 to 8 each append their UPLOAD_ stage and then its UPLOADED_ stage; any other index
     * adds nothing. getPreviousStage depends on this adjacency.
     */
    private void addStateForBitIndex(ArrayList<Stage> stagesOrder, int i) {
        switch (i) {
            case 0:
                stagesOrder.add(Stage.UPLOAD_LICENSE);
                stagesOrder.add(Stage.UPLOADED_LICENSE);
                break;
            case 1:
                stagesOrder.add(Stage.UPLOAD_PASSPORT1);
                stagesOrder.add(Stage.UPLOADED_PASSPORT1);
                break;
            case 2:
                stagesOrder.add(Stage.UPLOAD_PASSPORT2);
                stagesOrder.add(Stage.UPLOADED_PASSPORT2);
                break;
            case 3:
                stagesOrder.add(Stage.UPLOAD_PASSPORT3);
                stagesOrder.add(Stage.UPLOADED_PASSPORT3);
                break;
            case 4:
                stagesOrder.add(Stage.UPLOAD_TRANSPORT);
                stagesOrder.add(Stage.UPLOADED_TRANSPORT);
                break;
            case 5:
                stagesOrder.add(Stage.UPLOAD_TECHPASSPORT1);
                stagesOrder.add(Stage.UPLOADED_TECHPASSPORT1);
                break;
            case 6:
                stagesOrder.add(Stage.UPLOAD_TECHPASSPORT2);
                stagesOrder.add(Stage.UPLOADED_TECHPASSPORT2);
                break;
            case 7:
                stagesOrder.add(Stage.UPLOAD_TRAILER_PASSPORT1);
                stagesOrder.add(Stage.UPLOADED_TRAILER_PASSPORT1);
                break;
            case 8:
                stagesOrder.add(Stage.UPLOAD_TRAILER_PASSPORT2);
                stagesOrder.add(Stage.UPLOADED_TRAILER_PASSPORT2);
                break;
        }
    }

    /**
     * Only UPLOADED_ stages map to a server type, because savePhotoOnServer runs while one of them
     * is current; other stages give "undefined", and a null stage throws NullPointerException at
     * the switch. Both tech passport pages share "passport" with the driver passport pages.
     */
    private String getTypeForStage(Stage stage) {
        String type = "undefined";
        switch (stage) {
            case UPLOADED_LICENSE:
                type = "driverLicense";
                break;
            case UPLOADED_PASSPORT1:
            case UPLOADED_PASSPORT2:
            case UPLOADED_PASSPORT3:
            case UPLOADED_TECHPASSPORT1:
            case UPLOADED_TECHPASSPORT2:
                type = "passport";
                break;
            case UPLOADED_TRANSPORT:
                type = "photo";
                break;
            case UPLOADED_TRAILER_PASSPORT1:
            case UPLOADED_TRAILER_PASSPORT2:
                type = "passportTrailer";
                break;
        }
        return type;
    }

    /**
     * START_SCREEN followed by the pairs for the set bits in bit order; index 0 is never removed.
     */
    ArrayList<Stage> stagesOrder = new ArrayList<>(Arrays.asList(Stage.START_SCREEN));

    /**
     * noSaving true marks a return to an UPLOAD_ stage (retry or change photo): the document
     * number is not counted again and currentServerPhotoName is kept.
     */
    private void startStage(Stage stage, boolean noSaving) {

        if (stage != null) {
            // Keeps only the digits of the name: UPLOAD_PASSPORT2 gives "2", UPLOAD_LICENSE gives
            // "".
            String status = stage.toString().replaceAll("\\D+", "");
            // A number is counted for a fresh UPLOAD_ stage with no page digit or page 1, so
            // passport pages 2 and 3 share page 1's number. Example: license, then passport pages
            // 1 and 2 show documents 1, 2 and 2. The second clause counts the first non-start
            // stage shown even when it is a later page.
            if (((status.contentEquals("") || status.contentEquals("1"))
                    && !stage.toString().contains("ED") && stage != Stage.START_SCREEN && !noSaving) || (stageIndex == 0 && stage != Stage.START_SCREEN)) {
                stageIndex++;
            }
            // This local shadows the field and holds the enum ordinal: odd means a picker screen
            // and even non-zero a preview screen. The shared layout is set first, then the switch
            // below overrides stage-specific texts.
            int currentStage = Arrays.asList(Stage.values()).indexOf(stage);
            if (currentStage % 2 == 1) {
                initializeStartLoadingScreen(stageIndex);
                // A fresh visit forgets the earlier server filename, so editDocument receives
                // null.
                if (!noSaving) this.currentServerPhotoName = null;
            } else if (currentStage != 0) initializeLoadedScreen();

            switch (stage) {
                case START_SCREEN:
                    title.setText(getString(R.string.upload_document_title));
                    subtitle.setText(getString(R.string.upload_document_subtitle));
                    image.setImageResource(R.drawable.img_upload_document);
                    item1.setText(getString(R.string.upload_document_item1));
                    item2.setText(getString(R.string.upload_document_item2));
                    firstButton.setVisibility(View.GONE);
                    secondButton.setText(getString(R.string.upload_document_change_button_start));
                    secondButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startNextStage();
                        }
                    });

                    // Clears what earlier stages left behind, since the restart in
                    // getLeftLoadDocuments can land here after other stages were shown.
                    image.setBackgroundDrawable(null);
                    loading.setVisibility(View.GONE);
                    secondButton.setEnabled(true);
                    secondButton.setAlpha(1f);
                    break;
                case UPLOAD_LICENSE:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_subtitle1)));
                    image.setImageResource(R.drawable.img_upload_license);
                    break;
                case UPLOADED_LICENSE:
                    title.setText(getString(R.string.upload_document_title1));
                    loadingText.setText(getString(R.string.upload_document_uploading1));
                    break;
                case UPLOAD_TRANSPORT:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_subtitle2)));
                    item1.setText(getString(R.string.upload_document_item1_1));
                    image.setImageResource(R.drawable.upload_transport_photo);
                    break;
                case UPLOADED_TRANSPORT:
                    title.setText(getString(R.string.upload_document_title2));
                    loadingText.setText(getString(R.string.upload_document_uploading2));
                    break;
                case UPLOAD_TECHPASSPORT1:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_passport1_title)));
                    image.setImageResource(R.drawable.document_image);
                    item1.setText(getString(R.string.upload_document_item1));
                    break;
                case UPLOADED_TECHPASSPORT1:
                    title.setText(getString(R.string.upload_document_techpassport));
                    loadingText.setText(getString(R.string.upload_document_passport1_loading));
                    // initializeStartLoadingScreen hides this side label again on the next picker
                    // screen.
                    type.setText(getString(R.string.front_side));
                    type.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_TECHPASSPORT2:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_passport2_title)));
                    image.setImageResource(R.drawable.document_image);
                    break;
                case UPLOADED_TECHPASSPORT2:
                    title.setText(getString(R.string.upload_document_techpassport));
                    loadingText.setText(getString(R.string.upload_document_passport2_loading));
                    type.setText(getString(R.string.back_side));
                    type.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_TRAILER_PASSPORT1:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_passport_trailer1_title)));
                    image.setImageResource(R.drawable.document_image);
                    break;
                case UPLOADED_TRAILER_PASSPORT1:
                    title.setText(getString(R.string.upload_document_trailer_passport));
                    loadingText.setText(getString(R.string.upload_document_passport_trailer1_loading));
                    type.setText(getString(R.string.front_side));
                    type.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_TRAILER_PASSPORT2:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_passport_trailer2_title)));
                    image.setImageResource(R.drawable.document_image);
                    break;
                case UPLOADED_TRAILER_PASSPORT2:
                    title.setText(getString(R.string.upload_document_trailer_passport));
                    loadingText.setText(getString(R.string.upload_document_passport_trailer2_loading));
                    type.setText(getString(R.string.back_side));
                    type.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_PASSPORT1:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_dvpassport1_title)));
                    image.setImageResource(R.drawable.passport_image);
                    break;
                case UPLOADED_PASSPORT1:
                    title.setText(getString(R.string.upload_document_dvpassport));
                    loadingText.setText(getString(R.string.upload_document_dvpassport1_loading));
                    type.setText(getString(R.string.first_page));
                    type.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_PASSPORT2:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_dvpassport2_title)));
                    image.setImageResource(R.drawable.passport_image);
                    break;
                case UPLOADED_PASSPORT2:
                    title.setText(getString(R.string.upload_document_dvpassport));
                    loadingText.setText(getString(R.string.upload_document_dvpassport2_loading));
                    type.setText(getString(R.string.second_page));
                    type.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_PASSPORT3:
                    subtitle.setText(Html.fromHtml(getString(R.string.upload_document_dvpassport3_title)));
                    image.setImageResource(R.drawable.passport_image);
                    break;
                case UPLOADED_PASSPORT3:
                    title.setText(getString(R.string.upload_document_dvpassport));
                    loadingText.setText(getString(R.string.upload_document_dvpassport3_loading));
                    type.setText(getString(R.string.registration_passport));
                    type.setVisibility(View.VISIBLE);
                    break;

            }
        } else {
            // A null stage means stepping past the last entry or back from the first; the tile
            // menu opens in a new task and this activity is not finished here.
            Intent intent = new Intent(this, TileMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        currentStage = stage;

        // On the last entry the second button reads "complete"; its click still calls
        // startNextStage, which gives null and opens the menu.
        if (getNextStage(stage) == null) secondButton.setText(getString(R.string.complete));

    }

    /**
     * Both buttons start ImagePicker with the same request code, the first for the gallery and the
     * second for the camera; results arrive in onActivityResult.
     */
    private void initializeStartLoadingScreen(final int stageIndex) {
        title.setText(getString(R.string.upload_document_document, stageIndex));

        firstButton.setText(getString(R.string.upload_document_from_gallery_button));
        type.setVisibility(View.GONE);
        firstButton.setVisibility(View.VISIBLE);

        findViewById(R.id.firstItemGroup).setVisibility(View.VISIBLE);
        findViewById(R.id.secondItemGroup).setVisibility(View.VISIBLE);
        findViewById(R.id.uploaded_icon).setVisibility(View.GONE);
        secondButton.setText(getString(R.string.upload_document_make_photo_button));
        findViewById(R.id.bottomLayout).setBackgroundResource(R.drawable.transitional_screen_bottom_shape);

        firstButton.setOnClickListener(view ->
                com.github.dhaval2404.imagepicker.ImagePicker.with(UploadDocumentsActivity.this).galleryOnly().start(PhotoRepository.PICTURE_REQUEST_CODE));
        secondButton.setOnClickListener(view ->
               com.github.dhaval2404.imagepicker.ImagePicker.with(UploadDocumentsActivity.this).cameraOnly().start(PhotoRepository.PICTURE_REQUEST_CODE));

        loading.setVisibility(View.GONE);

        // Re-enables the button that initializeLoadedScreen disabled on the previous pair.
        secondButton.setEnabled(true);

        secondButton.setAlpha(1f);
    }

    /**
     * Shows an empty framed image until the upload succeeds; continue stays disabled until
     * savePhotoOnServer's success handler enables it.
     */
    private void initializeLoadedScreen() {
        findViewById(R.id.bottomLayout).setBackground(null);
        findViewById(R.id.firstItemGroup).setVisibility(View.GONE);
        findViewById(R.id.secondItemGroup).setVisibility(View.GONE);
        image.setImageDrawable(null);
        image.setBackgroundResource(R.drawable.rounded_rectangle_frame);
        subtitle.setVisibility(View.GONE);

        firstButton.setText(getString(R.string.upload_document_change_photo_button));
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the UPLOAD_ stage with noSaving, so the number stays and the next
                // editDocument carries the earlier server filename.
                startStage(getPreviousStage(currentStage), true);
            }
        });

        secondButton.setText(getString(R.string.continue_button_text));
        secondButton.setAlpha(.5f);
        secondButton.setEnabled(false);
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNextStage();
            }
        });
    }

    /**
     * Each upload call from uploadTemporalPhoto is appended here.
     */
    ArrayList<Call<ResponseBody>> reqs = new ArrayList<>();

    /**
     * Filename returned by the last successful editDocument; null on a fresh UPLOAD_ stage.
     */
    private String currentServerPhotoName;

    /**
     * Tracks only the latest percentage and ignores the uid; it resets to 0 on finish, and errors
     * are ignored.
     */
    final ProgressRequestBody.UploadCallbacks progressListener = new ProgressRequestBody.UploadCallbacks() {
        @Override
        public void onProgressUpdate(final int percentage, final int uid) {
            if (currentImageLoadingPercent != percentage) {
                currentImageLoadingPercent = percentage;
            }
        }

        @Override
        public void onFinish() {
            currentImageLoadingPercent = 0;
        }

        @Override
        public void onError() {

        }
    };


}
