package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.listeners.PhotoListener
import com.zomato.android.zmediakit.photos.photos.view.PhotoGalleryView

/** The picker's photo listener: a picked photo becomes the selection of [viewModel]'s source. */
class PhotoListenerImpl(val viewModel: ViewModel) : PhotoListener {

    /** The picked photo's id and the picker's state (4: a photo was picked). */
    class PhotoSource {
        var selectedId: String? = null
        var state: Int = 0
            private set

        fun updateState(state: Int) {
            this.state = state
        }
    }

    /** The picker page's state: its photo source and its navigator (a PhotoNavigator). */
    class ViewModel(val navigator: Any) {
        val photoSource = PhotoSource()
    }

    override fun onPhotoSelected(view: PhotoGalleryView) {
        viewModel.photoSource.selectedId = view.photoModel?.id
        viewModel.photoSource.updateState(4)
    }
}
