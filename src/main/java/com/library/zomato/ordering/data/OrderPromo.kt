package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A promo the order can take: its code, what it gives, and its terms. */
class OrderPromo(
    @SerializedName("code") @Expose val code: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("terms") @Expose val terms: List<String>? = null,
    /** The promo row's button; its tap is tracked. */
    @SerializedName("action_button") @Expose val promoActionButton: ButtonData? = null,
) : Serializable {

    /** Set once the promo's impression is tracked, so it is sent once. */
    var isTracked: Boolean = false

    /** The promo's code as the tag its row shows (and its tap is tracked with). */
    fun getDisplayCodeTagData(): TagData = TagData(TextData(code))

    /** The same tag, read as a property. */
    @get:JvmName("displayCodeTagDataProperty")
    val displayCodeTagData: TagData
        get() = getDisplayCodeTagData()
}
