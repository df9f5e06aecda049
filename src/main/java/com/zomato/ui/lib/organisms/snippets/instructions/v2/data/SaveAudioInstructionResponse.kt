package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where a recorded audio instruction is uploaded to, and the address it is shown from afterwards. */
class SaveAudioInstructionResponse(
    @SerializedName("upload_url") val uploadUrl: String? = null,
    @SerializedName("display_url") val displayUrl: String? = null
) : Serializable {

    /** The body the server sends: the response under "response". */
    class Container(
        @SerializedName("response") val response: SaveAudioInstructionResponse? = null
    ) : Serializable
}
