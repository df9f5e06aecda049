package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which section of the menu page to scroll to: the row's [id], its dish's [categoryId], and whether to add the dish too. */
class AutoScrollToSectionData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("category_id") @Expose val categoryId: String? = null,
    @SerializedName("auto_add_to_cart") @Expose val autoAddToCart: Boolean? = null
) : Serializable
