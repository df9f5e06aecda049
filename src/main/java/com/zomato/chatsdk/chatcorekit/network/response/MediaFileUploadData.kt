package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A file attached to a chat form ([fileId], read from [uriString]): where its upload stands and what the server made of it. */
class MediaFileUploadData(
    val fileId: String? = null,
    var uriString: String? = null,
    var status: UploadStatus = UploadStatus.UPLOADING,
    var uploadedData: Serializable? = null,
) : Serializable

enum class UploadStatus { UPLOADING, UPLOADED, FAILED }
