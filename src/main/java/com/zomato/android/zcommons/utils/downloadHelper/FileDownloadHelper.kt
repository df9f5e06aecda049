package com.zomato.android.zcommons.utils.downloadHelper

import okhttp3.ResponseBody
import java.io.File

/** Saves a downloaded body to a file. */
class FileDownloadHelper {

    /** False when there is no body or it could not be written. */
    fun writeResponseBodyToDisk(body: ResponseBody?, path: String): Boolean {
        if (body == null) return false
        return try {
            body.byteStream().use { input -> File(path).outputStream().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            false
        }
    }
}
