package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server data of the snack bar snippet: how far it opens ("EXPANDED", "PARTIAL" or "COLLAPSED"). */
data class SnackbarSnippetType3Data(
    @SerializedName("expanded_state") @Expose val expandedState: String? = null,
    @SerializedName("button") @Expose val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
) : Serializable
