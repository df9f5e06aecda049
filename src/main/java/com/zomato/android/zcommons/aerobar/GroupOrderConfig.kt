package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class for group order configuration
 */
data class GroupOrderConfig(
    @Expose
    @SerializedName("group_id")
    val groupId: String? = null,
    @Expose
    @SerializedName("res_id")
    val resId: String? = null,
    @Expose
    @SerializedName("should_remove_aerobar")
    val shouldRemoveAerobar: Boolean? = null
) : Serializable
