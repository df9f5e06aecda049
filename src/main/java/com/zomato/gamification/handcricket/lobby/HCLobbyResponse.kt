package com.zomato.gamification.handcricket.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The lobby page as the server sends it: its header (title, images, snippets and bottom button). */
data class HCLobbyResponse(
    @SerializedName("header_data")
    @Expose
    val headerData: HCLobbyHeaderData? = null
) : Serializable
