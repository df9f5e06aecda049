/*
 * Gson fills these nullable fields from server JSON by their SerializedName keys. Some fields are
 * var so a parsed object can be changed in place: the title, subtitle and left icon, the right
 * box's border color and progress, each text container's title, and the two overlay flags. The
 * layout config, gradient, animations and box shape stay as parsed. Every nested class also
 * implements Serializable, because Java serialization of the outer object also writes these fields
 * and fails on any field type that is not serializable.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A timer strip: title, subtitle and icon on the left; on the right a box whose border fills with the timer's
 * [RightContainer.progress], with a top and a bottom text; optional Lottie overlays for the start and loading states.
 */
class TimerSnippetDataType3(
    @SerializedName("title") @Expose var titleData: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitleData: TextData? = null,
    @SerializedName("left_icon") @Expose var leftIconData: IconData? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
    @SerializedName("overlay_container") @Expose val overlayContainerData: OverlayContainerData? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
) : UniversalRvData, Serializable {

    /**
     * Progress and border color are var while border width and corner radius are val. The timer's
     * fill and color can therefore be updated on the parsed object without rebuilding it.
     */
    class RightContainer(
        @SerializedName("top_container") @Expose val topContainer: TextContainer? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: TextContainer? = null,
        @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
        @SerializedName("border_width") @Expose val borderWidth: Float? = null,
        @SerializedName("corner_radius") @Expose val radius: Float? = null,
        @SerializedName("progress") @Expose var progress: Float? = null,
    ) : Serializable

    /**
     * One type serves both the top and the bottom text of the right box. Its title can be replaced
     * in place, but its background color cannot.
     */
    class TextContainer(
        @SerializedName("title") @Expose var titleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    ) : Serializable

    /**
     * Both flags are nullable Booleans, so a missing key stays null rather than false, and any
     * reader must choose its own default for null.
     */
    class OverlayContainerData(
        @SerializedName("initial_state_animation") @Expose val initialStateAnimationData: AnimationData? = null,
        @SerializedName("loading_state_animation") @Expose val loadingStateAnimationData: AnimationData? = null,
        @SerializedName("start_when_visible") @Expose var startLottieAnimationWhenSnippetVisible: Boolean? = null,
        @SerializedName("is_shimmer_state_active") @Expose var isShimmerStateActive: Boolean? = null,
    ) : Serializable
}
