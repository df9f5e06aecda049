package com.zomato.appupdate.data

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The update dialog's texts when the config sends none, one set per update type.
 */
enum class AppUpdateLocalData(
    val image: ImageData?,
    val titleText: Int,
    val subtitleText: Int,
) {
    FLEXIBLE_LOCAL_DATA(null, R.string.update_flexible_title, R.string.update_flexible_subtitle),
    IMMEDIATE_LOCAL_DATA(null, R.string.update_immediate_title, R.string.update_immediate_subtitle),
}
