package com.zomato.android.zcommons.uploadManager

/** Told when an upload (photo, review, recording) starts and when it ends, well or not. */
interface UploadManagerListener {
    fun onUploadStarted(requestType: Int, uploadId: Int, data: Any?)

    fun onUploadFinished(
        requestType: Int,
        uploadId: Int,
        status: Int,
        data: Any?,
        responseCode: Int,
        isSuccess: Boolean,
        message: String?,
        response: String?,
        extra: Any?
    )
}
