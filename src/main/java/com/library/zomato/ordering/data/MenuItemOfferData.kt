package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An offer on a menu option: the line shown in place of its price ([displayOnlyTitle]) and its title on the option's strip. */
class MenuItemOfferData(
    @SerializedName("display_only_title") @Expose val displayOnlyTitle: TextData? = null,
    @SerializedName("offer_title") @Expose val offerTitle: TextData? = null,
) : Serializable
