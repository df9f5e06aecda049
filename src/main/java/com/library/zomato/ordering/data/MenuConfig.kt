package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The menu's settings from the server: how its dishes are shown in AR and 3D. */
class MenuConfig(
    @SerializedName("ar_config") @Expose val arConfig: ArConfig? = null,
) : Serializable {

    /**
     * AR viewing: the image of the popup asking to install AR services, the sheet that introduces AR
     * (its snippets, lottie and button; defaults are shown where they are missing) and whether dishes may be
     * shown in 3D where the camera can't be used.
     */
    class ArConfig(
        @SerializedName("popup_images") @Expose val popupImages: PopupImages? = null,
        @SerializedName("intro_sheet_config") @Expose val introSheetConfig: IntroSheetConfig? = null,
        @SerializedName("enable_3d_support") @Expose val enableThreeDSupport: Boolean? = null,
    ) : Serializable

    class PopupImages(
        @SerializedName("arcore_install_image") @Expose val arCoreInstallImage: ImageData? = null,
    ) : Serializable

    class IntroSheetConfig(
        @SerializedName("items") @Expose val items: ArrayList<SnippetResponseData>? = null,
        @SerializedName("top_lottie_url") @Expose val topLottieUrl: String? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    ) : Serializable
}
