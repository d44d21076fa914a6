/*
 * Declares the Retrofit endpoint that uploads a video for prediction as a multipart POST to
 * predict, resolved against the client's base URL. The trailing Continuation makes it a Kotlin
 * suspend function: Kotlin callers get a PostCard, and Java callers must supply the continuation
 * themselves.
 */
package app.network;

import app.model.PostCard;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    @Multipart
    @POST("predict")
    Object predictVideo(
            @Part MultipartBody.Part video,
            @Part("input_video") RequestBody input_video,
            @Part("watermark_title") RequestBody watermark_title,
            @Part("watermark_subtitle") RequestBody watermark_subtitle,
            @Part("watermark_color") RequestBody watermark_color,
            @Part("watermark_position") RequestBody watermark_position,
            @Part("watermark_title_size") RequestBody watermark_title_size,
            @Part("watermark_subtitle_size") RequestBody watermark_subtitle_size,
            @Part("watermark_title_margin_top") RequestBody watermark_title_margin_top,
            Continuation<? super PostCard> continuation
    );

}
