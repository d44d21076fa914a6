/*
 * Forwards the image part and dialogue keyword to predictVideo with null for its other seven
 * arguments and returns its PostCard; any exception reaches the caller unchanged.
 */
package app.repository

import app.model.PostCard
import app.network.ApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Calls the prediction server. The app sets no watermark, so those parts are left out. */
class MemeDataSource(private val apiService: ApiService) {

    suspend fun setFinalImageintoMeme(imagePart: MultipartBody.Part, dialogueKeyword: RequestBody): PostCard =
        apiService.predictVideo(imagePart, dialogueKeyword, null, null, null, null, null, null, null)
}
