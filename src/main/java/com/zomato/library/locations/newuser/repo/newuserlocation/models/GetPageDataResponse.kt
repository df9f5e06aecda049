package com.zomato.library.locations.newuser.repo.newuserlocation.models

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The new-user location page for a point, as the server sends it: the card over the map for the
 * place at the point, the header of the list, the places nearby and the bottom button.
 */
class GetPageDataResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("page_data") val pageData: PageData? = null,
) : Serializable {

    class PageData(
        @SerializedName("map_section") val mapSection: MapSection? = null,
        @SerializedName("address_header") val addressHeader: AddressHeader? = null,
        @SerializedName("locations") val locations: List<ZomatoLocation>? = null,
        @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    ) : Serializable {

        /** A part of the page that carries a button. */
        interface ButtonItem {
            val button: ButtonData?
        }

        /** The card over the map: the place at [latLng] and a button to change it. */
        class MapSection(
            @SerializedName("header") val header: TextData? = null,
            @SerializedName("icon") val icon: IconData? = null,
            @SerializedName("title") val title: TextData? = null,
            @SerializedName("subtitle") val subtitle: TextData? = null,
            @SerializedName("button") override val button: ButtonData? = null,
            @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
            @SerializedName("footer") val footer: Footer? = null,
            @SerializedName("lat_lng") val latLng: ZLatLng? = null,
            @SerializedName("location") val location: ZomatoLocation? = null,
        ) : ButtonItem, Serializable

        class Footer(
            @SerializedName("title") val title: TextData? = null,
            @SerializedName("bg_color") val bgColor: ColorData? = null,
        ) : Serializable

        class AddressHeader(
            @SerializedName("title") val title: TextData? = null,
        ) : Serializable
    }
}
