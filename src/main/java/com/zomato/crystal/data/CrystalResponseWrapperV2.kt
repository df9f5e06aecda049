package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The crystal page endpoint's envelope around its page response. */
class CrystalResponseWrapperV2(
    @SerializedName("response") val response: CrystalResponseV2? = null
) : Serializable
