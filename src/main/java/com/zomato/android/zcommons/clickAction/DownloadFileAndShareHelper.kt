package com.zomato.android.zcommons.clickAction

import android.app.Activity
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

/** Downloads the file of a download-and-share action and opens the share sheet for it. */
object DownloadFileAndShareHelper {

    /** The action's data names no file in this build's model, so there is nothing to download or share. */
    @JvmStatic
    fun downloadAndShare(activity: Activity?, data: DownloadFileAndShareActionData) {}
}
