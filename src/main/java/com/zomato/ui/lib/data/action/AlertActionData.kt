package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of an "alert" click action: a dialog with a title, a message and up to two buttons. */
class AlertActionData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("positive_action") @Expose val postivedialogActionItem: DialogActionItem? = null,
    @SerializedName("negative_action") @Expose val negativedialogActionItem: DialogActionItem? = null,
) : Serializable {

    /** One dialog button: its [text] and [type] ("default" only closes the dialog). */
    class DialogActionItem(
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("type") @Expose val type: String? = null,
    ) : Serializable {
        fun isDefaultAction(): Boolean = type == null || type == TYPE_DEFAULT

        companion object {
            const val TYPE_DEFAULT = "default"
        }
    }
}
