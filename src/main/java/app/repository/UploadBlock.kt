/*
 * Block that flow() runs on each collection: it suspends on the network call and emits its
 * PostCard to the collector once; if the call throws, nothing is emitted and the exception ends
 * the flow.
 */
package app.repository

import app.model.PostCard
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The upload flow's body: sends the face and the dialogue keyword, emits the server's answer. */
class UploadBlock(
    private val repository: MemeRepository,
    private val imagePart: MultipartBody.Part,
    private val dialogueKeyword: RequestBody
) : suspend (FlowCollector<PostCard>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PostCard>) {
        collector.emit(repository.memeDataSource.setFinalImageintoMeme(imagePart, dialogueKeyword))
    }
}
