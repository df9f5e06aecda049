package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import java.io.Serializable

/**
 * The server's answer about the user's collections (a change, or the collection sheet's page): "success" or
 * "failed", with a message and, optionally, a toast to show (e.g. "Saved" with an undo button).
 */
open class UserCollectionResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("toast_snippet")
    val toastSnippet: ToastType2ActionData? = null,
) : Serializable {
    val isSuccess: Boolean
        get() = status == "success"
}
