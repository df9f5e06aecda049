package com.zomato.library.mediakit.photos.photos.view

import android.app.Activity

/** The screen the media preview's buttons act through (its view model's navigator). */
interface MediaPreviewHost {
    val activity: Activity
}
