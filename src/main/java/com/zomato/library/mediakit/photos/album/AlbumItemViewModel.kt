package com.zomato.library.mediakit.photos.album

/** One album of a photo gallery; a tap on it goes to [interaction]. */
class AlbumItemViewModel(val interaction: Interaction) {

    interface Interaction {
        fun onAlbumClicked()
    }
}
