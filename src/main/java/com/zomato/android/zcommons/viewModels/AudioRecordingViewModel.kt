/*
 * Holds the view model that records a screen's audio notes, plus a factory that gives it a cache
 * path and an API service when a ViewModelProvider creates it.
 */
package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.ApiService

/** Records audio notes into files under [cachePath] and sends them through [apiService]. */
class AudioRecordingViewModel(
    val cachePath: String?,
    val apiService: ApiService,
) : ViewModel(), AudioRecordingContract {

    /**
     * Builds an AudioRecordingViewModel from the two values it was given, whatever modelClass is
     * asked for.
     */
    class Factory(private val cachePath: String?, private val apiService: ApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioRecordingViewModel(cachePath, apiService) as T
    }
}
