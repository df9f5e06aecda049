package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's id of a snippet or button, by which clicks and edits are matched back to it. */
data class IdentificationData(
    @SerializedName("id") @Expose val id: String? = null,
) : Serializable
