/*
 * Describes a server-sent popup that Gson fills by the SerializedName keys. Every field is
 * optional and defaults to null, so a missing key leaves that part of the popup absent.
 * BaseAlertPopupUtils.showPopup hands the whole object to AlertPopupViewHolder for binding and
 * reads only the confetti animation itself.
 */
package com.zomato.android.zcommons.popups

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * A popup the server asks to show over the screen (an offer unlocked, a membership added): its
 * texts, images, button and the confetti played over it. [showingPopupId] names the kind ("pro",
 * "nu").
 */
class CustomAlertPopupData(
    @SerializedName("id") @Expose val showingPopupId: String? = null,
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("image_top") @Expose val imageTopData: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("button") @Expose val actionButton: ButtonData? = null,
    @SerializedName("default_title_font_type") @Expose val defaultTitleFontType: Int? = null,
    @SerializedName("should_add_custom_subtitle_padding") @Expose val shouldAddCustomSubtitlePadding: Boolean? = null,
    @SerializedName("show_cross_button") @Expose val shouldShowCrossButton: Boolean? = null,
    @SerializedName("overlay_confetti_animation") @Expose private val overlayConfettiAnimation: AnimationData? = null
) : Serializable {
    /**
     * The confetti field is private, so this getter is its only reader. showPopup plays the
     * animation's url only when that url is non-empty and the confetti view passed in is a
     * LottieAnimationView; otherwise no confetti plays.
     */
    fun getOverlayConfettiAnimation(): AnimationData? = overlayConfettiAnimation
}
