package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A recorded delivery instruction: where its audio was uploaded, and how long it plays (seconds). */
class LocationAudioData(
    @SerializedName("upload_url") @Expose val uploadUrl: String? = null,
    @SerializedName("duration") @Expose val duration: Int? = null,
) : UniversalRvData, Serializable
