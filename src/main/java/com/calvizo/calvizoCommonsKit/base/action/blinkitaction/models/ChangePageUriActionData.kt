package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "change_page_uri" action: the page URI the current screen switches to. */
data class ChangePageUriActionData(
    @SerializedName("uri")
    val uri: String? = null
) : Serializable
