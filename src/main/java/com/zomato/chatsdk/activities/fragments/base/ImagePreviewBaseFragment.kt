package com.zomato.chatsdk.activities.fragments.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * Base of the chat pages that attach pictures: the media request waiting for the picker's or camera's result
 * ([pendingMediaRequest]), and the media it brought ([selectedMediaLD], with its request).
 */
open class ImagePreviewBaseFragment : Fragment() {
    var pendingMediaRequest: String? = null
    var pendingRequest: String?
        get() = pendingMediaRequest
        set(value) {
            pendingMediaRequest = value
        }
    val selectedMediaLD = MutableLiveData<Pair<ArrayList<String>, String?>>()

    open fun handleSelectedMedia(media: ArrayList<String>, request: String?) {
        selectedMediaLD.value = media to request
    }

    fun onImagesSelected(imagePaths: ArrayList<String>, request: String?) = handleSelectedMedia(imagePaths, request)
}
