package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Action data of the rider-tip button: open the tip cart, with the default tip picked when [defaultTipFlag] is true. */
data class OpenTipCartAction(
    @SerializedName("default_tip_flag") @Expose val defaultTipFlag: Boolean? = null
) : Serializable
