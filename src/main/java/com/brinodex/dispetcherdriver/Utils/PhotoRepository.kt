/*
 * Uploads a photo picked as a content Uri and reports the outcome through LiveData. The Uri is
 * first copied into a temporary cache file. A Retrofit service then posts that file as a multipart
 * "file" part, together with a fixed text part. ProgressRequestBody feeds upload progress into
 * progressObserver. When the call ends, the copy is deleted and resultObserver gets either (true,
 * token) or (false, null).
 */
package com.brinodex.dispetcherdriver.Utils

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.BackendInteraction.ProgressRequestBody
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.ImageMultipartUploadService
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object PhotoRepository {

    const val PICTURE_REQUEST_CODE = 1523

    const val PICTURE_PICKER_PERMISSION_REQUEST = 1768

    private const val TEMP_IMAGE_NAME = "ImagePicker_temp_img_"

    fun uploadPhoto(
        photoUri: Uri,
        requestCode: Int,
        progressObserver: MutableLiveData<Int>,
        resultObserver: MutableLiveData<Pair<Boolean, String?>>
    ) {
        // Copies the content into a new cache file first. The copy is deleted once the upload ends.
        val photoPath = writeUriImageToFile(photoUri)
        // A new client with 60-second write, read and connect timeouts is built for each upload.
        val httpClient = OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL + "/")
            .client(httpClient)
            .build()

        val query: ImageMultipartUploadService =
            retrofit.create(ImageMultipartUploadService::class.java)

        val file = File(photoPath)
        val filePart: RequestBody =
            ProgressRequestBody(file, progressObserver, requestCode)
        val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            filePart
        )
        // This part always sends the same name; the multipart file part carries the random cache
        // file name.
        val filename: RequestBody =
            "upload_test.jpg".toRequestBody("text/plain".toMediaTypeOrNull())

        val call: Call<ResponseBody> = query.postImage(fileToUpload, filename)
        // The call runs asynchronously. On Android, Retrofit delivers these callbacks on the main
        // thread by default, which setting LiveData.value requires.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                file.delete()
                // Any failure gives null: Retrofit's null body for an unsuccessful response, a
                // body that is not JSON, or a missing "data" object or "token" key.
                val photoName = try {
                    val body = response.body()!!
                    val result = body.string()
                    val tempObj = JSONObject(result)

                    // The server is expected to answer with JSON shaped like
                    // {"data":{"token":...}}; the token is returned as a string.
                    tempObj.getJSONObject("data").get("token").toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                resultObserver.value =
                    if (photoName != null) Pair(true, photoName) else Pair(false, null)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                file.delete()
                t.printStackTrace()
                resultObserver.value = Pair(false, null)
            }
        })
    }

    /**
     * Copies the stream into cacheDir under the temporary prefix plus a random non-negative int
     * and returns the new path. It throws if the resolver gives no stream.
     */
    fun writeUriImageToFile(photoUri: Uri): String {
        val inputStream = Application.getContext().contentResolver.openInputStream(photoUri)!!
        val newFile =
            File(
                Application.getContext().cacheDir,
                "$TEMP_IMAGE_NAME${Random.nextInt(Int.MAX_VALUE)}"
            )
        inputStream.use {
            newFile.outputStream().use { outStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val lengthRead = inputStream.read(buffer)
                    // read returns -1 at end of stream; the loop also stops on a read of 0.
                    if (lengthRead <= 0) break
                    outStream.write(buffer, 0, lengthRead)
                }
            }
        }
        return newFile.path
    }
}
