package com.zomato.chatsdk.activities.fragments.base

import androidx.fragment.app.Fragment

/**
 * Base of the chat pages that take photos: the camera's photos come to [onImagesSelected] with the request
 * that asked for them ([pendingRequest]).
 */
abstract class ImagePreviewBaseFragment : Fragment() {
    var pendingRequest: Any? = null

    abstract fun onImagesSelected(imagePaths: ArrayList<String>, request: Any?)
}
