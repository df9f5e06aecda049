package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.text.SpannableString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's data of the type 22 image-text snippet (ZV3ImageTextSnippetType22). */
class V3ImageTextSnippetDataType22(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("right_subtitle") @Expose val rightSubtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("top_tag") @Expose val topTag: TagData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null,
    @SerializedName("accordion") @Expose val accordionData: AccordionData? = null,
    @SerializedName("subtitles_list") @Expose val subtitlesList: List<SubtitleList>? = null,
    @SerializedName("should_remove_top_margins") @Expose val shouldRemoveTopMargins: Boolean? = null,
) : Serializable {

    /** Set by the screen (e.g. a price with a struck-out old price); it replaces [rightSubtitle]'s text. */
    @Transient
    var rightSubtitleSpannableString: SpannableString? = null

    /** The expandable part: [title] toggles the [subtitlesList] rows; [isExpanded] keeps the state across binds. */
    class AccordionData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("suffix_icon") @Expose val suffixIcon: IconData? = null,
        @SerializedName("subtitles_list") @Expose val subtitlesList: List<SubtitleList>? = null,
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    ) : Serializable
}

/** One row of subtitles: a title, a subtitle and its own button. */
class SubtitleList(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
) : Serializable
