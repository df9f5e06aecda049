package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header over the cart: the restaurant's name, a subtitle, a left icon, the icons and buttons on
 * its right, a button below it and its background colour.
 */
class CartResHeader(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icons") @Expose val rightIcons: List<IconData>? = null,
    @SerializedName("right_buttons") @Expose val rightButtons: List<RightButton>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable {

    /** A button on the header's right; [buttonType] names the kind of offer it opens. */
    class RightButton : ButtonData() {
        @SerializedName("button_type")
        @Expose
        var buttonType: String? = null
    }
}
