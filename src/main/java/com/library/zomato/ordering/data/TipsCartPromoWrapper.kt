package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/** The tips promo row of the cart: a checkbox whose tap toggles the promo and runs its click action. */
class TipsCartPromoWrapper(
    @SerializedName("tips_cart_promo") @Expose val tipsCartPromo: TipsCartPromo? = null
) : Serializable {

    class TipsCartPromo(
        @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null
    ) : Serializable
}
