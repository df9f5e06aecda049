package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.arkit.data.ARModelsData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The header row of the customisation sheet: the item's name, its description ([subtitle1], cut
 * when [truncate]), its price lines ([subtitle2], and [subtitle3] for the price before a discount),
 * its tags and rating, its favourite and share buttons ([state] is the favourite's), the restaurant
 * it comes from, and the additional info section that starts collapsed.
 */
class MenuCustomisationHeaderData(
    val title: String? = null,
    val subtitle1: String? = null,
    val subtitle2: String? = null,
    val subtitle3: String? = null,
    val tagData: TagData? = null,
    val truncate: Boolean = false,
    val shouldShowDietaryTag: Boolean = false,
    val leftImages: List<LeftImage>? = null,
    val animatableTagData: TagData? = null,
    val rating: Rating? = null,
    val ratingV2Config: RatingV2Config? = null,
    val ancillaryInfoData: AncillaryInfoData? = null,
    val favButton: SocialButtonData? = null,
    val shareButton: SocialButtonData? = null,
    var state: ToggleState? = null,
    val shouldShowARButton: Boolean? = null,
    val arModelsData: List<ARModelsData>? = null,
    val arButtonText: String? = null,
    val resCardData: ResCardData? = null,
    val resCardDataV2: ResCardData? = null,
    val infoViewData: InfoViewData? = null,
    val additionalInfoData: AdditionalInfoData? = null,
    val additionalTagsList: List<TagData>? = null,
    val secondaryInfoDataList: List<TagData>? = null,
    val customizationHelperData: CustomizationHelperData? = null,
) : UniversalRvData {
    var isAdditionalDataExpanded: Boolean = false

    /** A mark left of the title (veg/non-veg): its tag, and whether the tag's text goes into the image's chip. */
    class LeftImage(val tagData: TagData? = null, val shouldAppendTextWithSlugImage: Boolean? = null)

    /** The dish's rating: its value, how many rated it, how it shows ([type]) and its colours. */
    class Rating(
        val value: Double? = null,
        val totalRatings: String? = null,
        val type: String? = null,
        val ratingTextColor: ColorData? = null,
        val ratingFillColor: ColorData? = null,
        val containerBgColor: ColorData? = null,
        val containerBorderColor: ColorData? = null,
    )

    /** How the rating shows in the compact row: its type and the style data (a StarRatingData for "solo_star_v2"). */
    class RatingV2Config(val ratingType: String? = null, val ratingData: Any? = null)

    /** A line of info with pills under the title. */
    class AncillaryInfoData(val title: TextData? = null, val pillData: List<TextData>? = null)

    /** An info line with an image at its left. */
    class InfoViewData(val leftImageData: ImageData? = null, val titleData: TextData? = null)

    /** Allergen and calorie info, shown (when there is a button) only while expanded; the button's icons tell the state. */
    class AdditionalInfoData(
        val buttonData: ButtonData? = null,
        val allergenInfo: TextData? = null,
        val calorificText: TextData? = null,
        val expandedIcon: IconData? = null,
        val collapsedIcon: IconData? = null,
    )
}
