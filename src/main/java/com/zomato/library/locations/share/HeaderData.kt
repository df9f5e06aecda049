/*
 * Gson-mapped header data carrying an optional title as TextData, kept Serializable for passing
 * around.
 */
package com.zomato.library.locations.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class HeaderData(
    @SerializedName("title") @Expose var title: TextData? = null
) : Serializable
