package app.repository

import app.model.PostCard
import app.network.ApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Calls the prediction server. The app sets no watermark, so those parts are left out. */
class MemeDataSource(private val apiService: ApiService) {

    suspend fun setFinalImageintoMeme(imageString: MultipartBody.Part, videoLink: RequestBody): PostCard =
        apiService.predictVideo(imageString, videoLink, null, null, null, null, null, null, null)
}
