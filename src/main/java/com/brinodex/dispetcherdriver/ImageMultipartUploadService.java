/*
 * Retrofit interface that posts one image part plus a "name" text part as multipart data to
 * /uploadTemporalPhoto/ and returns the raw response body.
 */
package com.brinodex.dispetcherdriver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageMultipartUploadService {
    @Multipart
    @POST("/uploadTemporalPhoto/")
    Call<ResponseBody> postImage(@Part MultipartBody.Part image,
                                 @Part("name") RequestBody name);
}
