package com.zomato.cartkit.genericcartV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.cartkit.basecart.BaseCartPageResponse
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The generic cart's page: its checkout button. */
class GenericCartPageResponse(
    @SerializedName("checkout_button")
    @Expose
    override val checkoutButtonData: ButtonData? = null
) : BaseCartPageResponse()
