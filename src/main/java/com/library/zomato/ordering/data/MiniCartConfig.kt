package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * How the mini cart (the cart list inside the menu's checkout button) looks: its header and link button, the image
 * shown for a dish without one when others have images, and the checkout button's add/remove animations.
 */
class MiniCartConfig(
    @SerializedName("header") @Expose val headerData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("placeholder_image") @Expose val placeholderImage: ImageData? = null,
    @SerializedName("checkout_button_config") @Expose val checkoutButtonConfig: CheckoutButtonConfig? = null,
) : Serializable {

    class CheckoutButtonConfig(
        @SerializedName("add_item_image") @Expose val addItemImage: ImageData? = null,
        @SerializedName("remove_item_image") @Expose val removeItemImage: ImageData? = null,
    ) : Serializable
}
