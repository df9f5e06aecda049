package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.location.LocationHeaderUiData
import java.io.Serializable

/** A tab page's header: the location, the bar it collapses into, the banner below them and the curtain over the page. */
class SearchHeaderData(
    @SerializedName("location_header_data") @Expose val locationHeaderData: LocationHeaderUiData? = null,
    @SerializedName("collapsed_navigation_header_data") @Expose
    val collapsedNavigationHeaderData: SearchCollapsedNavigationHeaderData? = null,
    @SerializedName("banner_data") @Expose val bannerData: BannerContainerData? = null,
    @SerializedName("curtain_data") @Expose val curtainData: CurtainData? = null,
) : Serializable {

    /** The header's banner, shown as an image or an animation by its [Banner.type] ("image", "lottie"). */
    class BannerContainerData(@SerializedName("banner") @Expose val banner: Banner? = null) : Serializable

    class Banner(@SerializedName("type") @Expose val type: String? = null) : Serializable
}
