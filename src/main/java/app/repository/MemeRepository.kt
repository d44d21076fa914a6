/*
 * Wraps the upload in flow(), so nothing is sent until the flow is collected, and each collection
 * sends the request again and emits one PostCard.
 */
package app.repository

import app.model.PostCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The upload as a cold flow of the server's one answer; the work is UploadBlock. */
class MemeRepository(val memeDataSource: MemeDataSource) {

    fun setFinalImageintoMeme(imagePart: MultipartBody.Part, dialogueKeyword: RequestBody): Flow<PostCard> =
        flow(UploadBlock(this, imagePart, dialogueKeyword))
}
