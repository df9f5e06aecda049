package com.zomato.android.zcommons.nocontentview

import com.application.zomato.R

/** Images a no-content view can show (NoContentViewData.image). */
object NoContentViewImages {
    /** For a place that is not served, or no location: pick another. */
    @JvmField
    val LOCATION: Int = R.drawable.ncv_location_image
}
