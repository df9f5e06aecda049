package com.library.zomato.ordering.offerwall.v3.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The promo-code field of the offer wall with its apply button; an applied code goes to [listener]. */
class PromoEdittextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onPromoCodeEntered(promoCode: String, data: PromoEdittextData?)
    }

    var listener: Listener? = null

    var promoData: PromoEdittextData? = null

    var promoEditText: EditText? = EditText(context).also { addView(it) }
}

/** The promo field's data: its apply button, and whether a code may be applied now. */
class PromoEdittextData(
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("is_promo_apply_allowed") @Expose val isPromoApplyAllowed: Boolean = true
) : UniversalRvData, Serializable
