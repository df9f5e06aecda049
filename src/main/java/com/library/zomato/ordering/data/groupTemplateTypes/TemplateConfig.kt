package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a customisation group of a given template type is laid out. */
data class TemplateConfig(
    @SerializedName("type") @Expose val type: String? = null,
) : Serializable
