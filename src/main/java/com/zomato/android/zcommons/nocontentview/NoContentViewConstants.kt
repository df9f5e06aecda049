/*
 * Default drawables for NoContentView's empty and error states, exposed as static fields.
 */
package com.zomato.android.zcommons.nocontentview

import com.application.zomato.R

object NoContentViewConstants {
    @JvmField
    val DEFAULT_IMAGE: Int = R.drawable.ncv_empty_image

    @JvmField
    val DEFAULT_ERROR_IMAGE: Int = R.drawable.ncv_error_image
}
