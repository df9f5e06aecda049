package com.zomato.android.zmediakit.photos.photos.model

/** Where the photo picker was opened from; it decides what happens to the picked media. */
enum class SelectMediaSource {
    PHOTO_UPLOAD,
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    EDIT_PROFILE,
    EXTERNAL_PHOTO_SHARE
}
