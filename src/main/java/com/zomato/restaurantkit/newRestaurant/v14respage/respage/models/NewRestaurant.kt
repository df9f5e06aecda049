package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantSectionHeader
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A restaurant page as sections: each a header over its items, each item of a type that picks its row. */
class NewRestaurant(
    @SerializedName("sections") @Expose val sections: List<Section>? = null,
) : Serializable {

    class Section(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("header") @Expose val header: RestaurantSectionHeader? = null,
        @SerializedName("items") @Expose val sectionItems: List<SectionItem?>? = null,
    ) : Serializable

    class SectionItem(
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    ) : Serializable
}
