/*
 * Wraps the repository's upload flow for the UI: the flow is moved onto IO, failures are swallowed
 * by UploadFailureHandler, and the result is exposed as LiveData. Collection starts only when the
 * LiveData gains an active observer. Each call builds a new chain, so calling twice uploads twice.
 */
package com.evrozo.faceaianimator.pictalk.sbModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.gallery.model.UploadFailureHandler
import app.model.PostCard
import app.repository.MemeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Uploads the face and the chosen dialogue. Created by the app's view-model factory (app/di) with
 * the repository over the prediction server's ApiService.
 */
class KMemeViewModel(val memeRepository: MemeRepository) : ViewModel() {

    /**
     * The server's answer as LiveData. The upload runs on the IO dispatcher; any failure posts a
     * RefreshEvent (UploadFailureHandler) and emits nothing. The upload stays alive 5 s after
     * the observer goes inactive, for example across a rotation, before it is cancelled.
     */
    fun setFinalImageintoMeme(imagePart: MultipartBody.Part, dialogueKeyword: RequestBody): LiveData<PostCard> {
        // The cast to the catch lambda type is unchecked because its generic parameters are erased
        // at runtime; flowOn sits before catch, so only the upstream upload is moved onto IO.
        @Suppress("UNCHECKED_CAST")
        return memeRepository.setFinalImageintoMeme(imagePart, dialogueKeyword)
            .flowOn(Dispatchers.IO)
            .catch(UploadFailureHandler(null) as suspend FlowCollector<PostCard>.(Throwable) -> Unit)
            .asLiveData(EmptyCoroutineContext, 5000L)
    }
}
