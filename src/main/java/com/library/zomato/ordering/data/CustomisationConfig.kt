package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The menu's settings for its customisation page: the image shown while an item's own image loads,
 * the button row at the bottom of the page, and the strips shown for an item that is out of stock or
 * that the cart does not allow.
 */
data class CustomisationConfig(
    @SerializedName("placeholder_image") @Expose val placeholderImage: ImageData? = null,
    @SerializedName("bottom_button_snackbar") @Expose val bottomButtonSnackbar: CustomisationBottomSnackBarData? = null,
    @SerializedName("out_of_stock_snackbar") @Expose val outOfStockSnackbar: CustomisationSnackbar? = null,
    @SerializedName("item_not_allowed_message") @Expose val itemNotAllowedMessage: CustomisationSnackbar? = null,
    @SerializedName("should_increase_sheet_height") @Expose val shouldIncreaseSheetHeight: Boolean? = null,
) : Serializable
