/*
 * Holds a server-driven alert dialog. Each annotated property is read from the JSON key named
 * beside it, and every field is nullable, so a missing key leaves null for the dialog code to
 * handle. The three separator flags lack @Expose and @SerializedName, so a Gson instance limited
 * to exposed fields skips them.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server-driven alert dialog: its texts, image and up to three buttons (positive, negative, neutral). */
open class AlertData : Serializable {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("message")
    @Expose
    var message: TextData? = null

    @SerializedName("image")
    @Expose
    var image: ImageData? = null

    @SerializedName("animation")
    @Expose
    var animationData: AnimationData? = null

    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null

    @SerializedName("negative_action")
    @Expose
    var negativeAction: ButtonData? = null

    @SerializedName("neutral_action")
    @Expose
    var neutralAction: ButtonData? = null

    @SerializedName("is_blocking")
    @Expose
    var isBlocking: Boolean? = null

    @SerializedName("show_cross_button")
    @Expose
    var shouldShowCrossButton: Boolean? = null

    @SerializedName("auto_dismiss")
    @Expose
    var autoDismissData: AutoDismissData? = null

    /** Whether the lines between the dialog's parts show; null leaves the dialog's default. */
    var separator1Visibility: Boolean? = null

    /**
     * This has the same meaning as separator1Visibility, for the second divider.
     */
    var separator2Visibility: Boolean? = null

    /**
     * This has the same meaning as separator1Visibility, for the third divider.
     */
    var separator3Visibility: Boolean? = null
}
