/*
 * Holds the crop screen's state and one-shot actions. State lives in a MutableStateFlow that is
 * also exposed as LiveData, and the click listeners and picker callback post actions to a
 * SingleLiveEvent. showUploading sets the upload flags and then posts ShowUploading.
 * onUserPhotoSelected decodes the chosen image off the main thread and stores it in state. The
 * nested factory lets a ViewModelProvider build the view model with its init model and repo.
 */
package com.application.zomato.photocake.cropper.ui

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.photocake.cropper.repo.CropImageRepo
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.logging.AppLogger
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropImageViewModel(
    val initModel: CropImageInitModel,
    val repo: CropImageRepo,
) : ViewModel() {

    companion object

    /**
     * Logs every failure from launched coroutines except cancellation. On the JVM, Kotlin's
     * cancellation exception is this java.util.concurrent type, so ending viewModelScope is not
     * reported.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) AppLogger.logException(exception)
        }
    }

    /**
     * The screen starts in CROP_USER_IMAGE mode, with every other field null or false.
     */
    val uiState: MutableStateFlow<CropImageUiState> = MutableStateFlow(
        value = CropImageUiState(CropImageUiState.Mode.CROP_USER_IMAGE, null, null, null, null, false, null, false, false),
    )
    /**
     * asLiveData collects the flow only while the LiveData has an active observer.
     */
    val uiStateLiveData: LiveData<CropImageUiState> = uiState.asLiveData()

    val actions = SingleLiveEvent<CropImageUiAction>()
    /**
     * Refers to the same SingleLiveEvent instance as actions, so posting through either one
     * reaches the same observers.
     */
    val actionsAlias: SingleLiveEvent<CropImageUiAction> = actions

    fun showUploading() {
        uiState.update { state ->
            state.copy(
                shimmer = true,
                shimmerTextResId = R.string.uploading_photo,
                isUploading = true,
            )
        }
        // The state flow is updated first, so it already holds isUploading when ShowUploading is
        // posted.
        actions.postValue(CropImageUiAction.ShowUploading)
    }

    fun onUserPhotoSelected(uri: Uri, contentResolver: ContentResolver?) {
        viewModelScope.launch(exceptionHandler) {
            // The read and decode run on the IO dispatcher. A null resolver, or data BitmapFactory
            // cannot decode, stores a null bitmap. If the stream fails to open, the exception goes
            // to exceptionHandler and the state is left unchanged.
            val bitmap = withContext(Dispatchers.IO) {
                contentResolver?.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
            uiState.update { it.copy(userImage = bitmap) }
        }
    }

    class CropImageViewModelFactory(
        val initModel: CropImageInitModel,
        val repo: CropImageRepo,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is not checked, so any request gets a CropImageViewModel.
            @Suppress("UNCHECKED_CAST")
            return CropImageViewModel(initModel, repo) as T
        }
    }
}
