/*
 * Binds a MenuCustomisationHeaderData into the header card of the customisation sheet. The card
 * covers the title and subtitles, dietary and dish tags, rating, ancillary pills, favourite and
 * share icons, AR button, restaurant cards, expandable additional info and an info row. bindHeader
 * is the single entry point: it stores the data in headerData, fills each section in turn, hides
 * sections whose data is absent, and forwards taps through the HeaderInteraction given to the
 * constructor. The expandable section keeps its content views in additionalViews, which
 * bindAdditionalInfo rebuilds on each bind and addAdditionalViews attaches or detaches, so the
 * toggle button's listener always works on the list from the latest bind. setShareState is called
 * on its own to end the share loading state.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.widgets.IconFontDrawableUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.RatingUtils
import com.zomato.ui.lib.organisms.snippets.helper.TagLayoutHelper
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.ZAnimatedTagView
import com.zomato.ui.lib.snippets.ZImageTagView

import kotlin.text.Regex

/**
 * Holds one header row and looks up every view once, at construction. The nullable fields are
 * typed that way because findViewById returns null when the inflated layout lacks that id, and
 * every use of them goes through a safe call.
 */
class CustomisationHeaderViewHolder(
    itemView: View,
    val interaction: HeaderInteraction
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Callbacks the host supplies. Taps on subtitle1, the favourite icon, the share container, the
     * AR container and the bottom restaurant card are forwarded here from the bind methods below.
     */
    interface HeaderInteraction {
        fun onHeaderClicked(data: MenuCustomisationHeaderData)
        fun onSocialButtonClicked(state: Int,data : SocialButtonData?)
        fun onFavouriteClicked(data: SocialButtonData?)
        fun onShareToggled(visible: Boolean)
        fun onTagClicked(position: Int)
        fun onArButtonClicked()
        fun onActionClicked(actionData: ActionItemData)
        fun onLoginRequired()
        fun onExpandToggled(expanded: Boolean)
        fun onItemClicked(position: Int)
    }

    private val headerLayout: LinearLayout = itemView.findViewById(R.id.layout_res_header)
    private val bottomLayout: ConstraintLayout = itemView.findViewById(R.id.layout_bottom_res)
    private val separator : ZSeparator = itemView.findViewById(R.id.restaurant_separator)
    private val restaurantTitle: ZTextView = itemView.findViewById(R.id.restaurant_title)
    private val deliveryEta: ZTextView = itemView.findViewById(R.id.delivery_eta)
    private val deliveryEtaImage: ZRoundedImageView = itemView.findViewById(R.id.delivery_eta_image)
    private val endIcon: ZIconFontTextView = itemView.findViewById(R.id.icon_end)
    private val resTitle: ZTextView = itemView.findViewById(R.id.res_title)
    private val resRating: RatingSnippetItem = itemView.findViewById(R.id.res_rating)
    private val timerTag: ZImageTagView = itemView.findViewById(R.id.timerTag)
    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    private val subtitle3: ZTextView = itemView.findViewById(R.id.subtitle3)
    /**
     * Public, unlike most views here, as are shareButton, shareProgress and bookmarkIcon below.
     */
    val subtitle1: ZTruncatedTextView = itemView.findViewById(R.id.subtitle1)
    private val vegNonVegIcon: ZImageTagView = itemView.findViewById(R.id.veg_non_veg_icon)
    private val dietaryTag : ZTag = itemView.findViewById(R.id.dietary_tag)
    private val dishTag : ZTag = itemView.findViewById(R.id.dish_tag)
    private val dishImageTag : ZImageTagView = itemView.findViewById(R.id.dish_image_tag)
    private val dishRating: RatingSnippetItem = itemView.findViewById(R.id.dish_rating)
    private val ratingInfoContainer: LinearLayout = itemView.findViewById(R.id.rating_info_container)
    private val ratingValue: ZTextView = itemView.findViewById(R.id.rating_value)
    private val ratingCount: ZTextView = itemView.findViewById(R.id.rating_count)
    val shareButton: ZIconFontTextView = itemView.findViewById(R.id.share_button)
    private val shareContainer: FrameLayout = itemView.findViewById(R.id.share_container)
    val shareProgress: ProgressBar = itemView.findViewById(R.id.share_progress)
    val bookmarkIcon: ZIconWithLottie = itemView.findViewById(R.id.bookmark_icon)
    private val arButtonContainer: LinearLayout? = itemView.findViewById(R.id.ar_button_container)
    private val arButton: ZTextView? = itemView.findViewById(R.id.button_ar)
    private val arButtonIcon: ZIconFontTextView? = itemView.findViewById(R.id.button_ar_icon)
    private val animatedTag : ZAnimatedTagView? = itemView.findViewById(R.id.animated_tag)
    private val ancillaryInfoContainer : LinearLayout? = itemView.findViewById(R.id.ancillary_info_container)
    private val ancillaryLeftGradient : View? = itemView.findViewById(R.id.ancillary_info_left_gradient)
    private val ancillaryRightGradient : View? = itemView.findViewById(R.id.ancillary_info_right_gradient)
    private val secondaryInfoTagView : ZImageTagView = itemView.findViewById(R.id.secondary_info_tag_view)
    private val additionalInfoContainer = itemView.findViewById<LinearLayout>(R.id.additional_info_container)
    /**
     * Views of the expandable section in display order: allergen text, tag flexbox, then calorie
     * text. bindAdditionalInfo clears and refills the list on each bind, and addAdditionalViews
     * reads it, including from the toggle button's click listener.
     */
    private val additionalViews: ArrayList<View> = ArrayList()
    /**
     * Assigned first in bindHeader. The solo_star_v2 rating branch reads ratingV2Config from this
     * field rather than from the parameter, so it must be set before the rating section runs.
     */
    private var headerData: MenuCustomisationHeaderData? = null
    /**
     * Holds the last tag flexbox created. A bind that has tags replaces it with a new
     * FlexboxLayout, and a bind without tags only sets it to GONE.
     */
    private var additionalTagsLayout : FlexboxLayout? = null
    private val infoSection = itemView.findViewById<LinearLayout>(R.id.info_section)
    private val infoLeftImage = itemView.findViewById<ZRoundedImageView>(R.id.info_left_image)
    private val infoTitle = itemView.findViewById<StaticTextView>(R.id.info_title)
    /**
     * baseSpacing keeps the dimension as a float and serves as the pill corner radius, while
     * baseSpacingPx is the same dimension as whole pixels for pill padding.
     */
    private val baseSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
    private val baseSpacingPx = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * miniSpacing and miniSpacingPx read the same dimension through the same call, so they always
     * hold equal values. The first pads pills vertically and the second spaces their compound
     * drawables.
     */
    private val miniSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val miniSpacingPx = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    /**
     * Fills every section from data, setting most views VISIBLE or GONE on both branches because a
     * recycled holder still shows what the previous item set. It also writes into the item's data
     * in places: tag fonts (restored later), the animated tag image, the favourite animation
     * config and the trailing tag colours.
     */
    fun bindHeader(data: MenuCustomisationHeaderData) {
        this.headerData = data
        val customisationBottomSheetColorConfig = data.customizationHelperData?.customisationBottomSheetColorConfig
        // The colour comes from the header colour config only when both the config and the app
        // context exist. Otherwise it falls back to black for the title and grey 700 for the
        // subtitle.
        title.setTextColor(customisationBottomSheetColorConfig?.let { config -> ResourceUtils.appContext?.let { AtomicUiUtils.getColorFromData(it, config.headerColorConfig?.titleTextColor) } } ?: ResourceUtils.getColor(R.color.sushi_black))
        subtitle1.setTextColor(customisationBottomSheetColorConfig?.let { config -> ResourceUtils.appContext?.let { AtomicUiUtils.getColorFromData(it, config.headerColorConfig?.subtitleTextColor) } } ?: ResourceUtils.getColor(R.color.sushi_grey_700))
        val spacing = android.support.v4.media.d_2.h(itemView, R.dimen.dimen_16, "getContext(...)")
        // Only the first left image is read. Its slug image goes into vegNonVegIcon at a square
        // spacing size. When shouldAppendTextWithSlugImage is set, the tag text and colours join
        // the same view, and the separate dietaryTag is hidden.
        if(data.shouldShowDietaryTag){
            val shouldAppendTextWithSlugImage = data.leftImages?.firstOrNull()?.shouldAppendTextWithSlugImage ?: false
            val headerTag = data.leftImages?.firstOrNull()?.tagData
            if (shouldAppendTextWithSlugImage) {
                // A new TagData carries the copied text and colours together with the image, so
                // the first left image's own tagData object is not replaced.
                val slugTagData = TagData(image = headerTag?.image).apply {
                    tagText = headerTag?.tagText
                    borderColor = headerTag?.borderColor
                    tagColor = headerTag?.tagColor
                    tagColorData = headerTag?.tagColorData
                    tagSize = headerTag?.tagSize
                }
                vegNonVegIcon.setTagImage(slugTagData, spacing, spacing, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
                val context = vegNonVegIcon.context
                val tagBackgroundColor = com.google.firebase.perf.network.ViewHelpers.getTagBgColor(context, "getContext(...)", slugTagData, context)
                // Gives the merged slug a background rounded with micro corners, and uses white
                // when no background colour was resolved.
                AtomicUiUtils.setRoundedBackground(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    tagBackgroundColor ?: ContextCompat.getColor(vegNonVegIcon.context, R.color.sushi_white),
                    vegNonVegIcon)
            } else {
                // Plain slug: only the image is bound, and any rounded background left by an
                // earlier bind is cleared.
                vegNonVegIcon.setTagImage(TagData(image = headerTag?.image), spacing, spacing)
                vegNonVegIcon.background = null
            }

            val dishTagData = data.leftImages?.firstOrNull()?.tagData
            // The separate text tag appears only for non-empty tag text that was not merged into
            // the slug. For example, text "Veg" with shouldAppendTextWithSlugImage false lands
            // here, while the same text with the flag true leads to the else branch and hides
            // dietaryTag.
            if(dishTagData!=null
                && dishTagData.tagText?.text?.isNotEmpty() == true
                && !shouldAppendTextWithSlugImage){

                // The copy leaves out the image, so the tag renders as text only. tagText is the
                // same object as in the item's data, so the default font set below is written back
                // into that data.
                val updatedDishTagData = TagData(
                    tagText = dishTagData.tagText,
                    tagColorData = dishTagData.tagColorData,
                    borderColor = dishTagData.borderColor,
                    tagColor = dishTagData.tagColor,
                    tagSize = dishTagData.tagSize
                )
                // A missing font defaults to medium 050. The text size is then applied in pixels
                // from that font, with micro horizontal and nano vertical padding.
                updatedDishTagData.tagText?.let { tagText ->
                    tagText.font = tagText.font ?: TextSizeData("medium","050")
                }
                dietaryTag.bindTagData(updatedDishTagData)
                updatedDishTagData.tagText?.font?.let { textSizeData->
                    dietaryTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.google.firebase.database.collection.TextSizeUtils.getTextSize(ZTextView.Companion, AtomicUiUtils.getTextSizeType(textSizeData), itemView.context.resources))
                    dietaryTag.setPadding(android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_micro, "getContext(...)"),
                        android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_nano, "getContext(...)"),
                        android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_micro, "getContext(...)"),
                        android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_nano, "getContext(...)"))
                }
            }
            else{
                dietaryTag.visibility = View.GONE
            }
        }
        else{
            // When shouldShowDietaryTag is false, both dietary views are hidden whatever
            // leftImages holds.
            vegNonVegIcon.visibility = View.GONE
            dietaryTag.visibility = View.GONE
        }

        title.text = data.title
        // subtitle2 is capped at one line. It is tinted purple 400 when subtitle3 is also present
        // and grey 600 otherwise.
        if(!data.subtitle2.isNullOrBlank()){
            val sub2Data = ZTextData.Companion.create(13,
                data.subtitle2.let {
                    TextData(it, maxLines = 1)
                },colorToken = if (!data.subtitle3.isNullOrBlank()) R.color.sushi_purple_400 else R.color.sushi_grey_600)
            AtomicUiUtils.setTextData(subtitle2, sub2Data)
            subtitle2.visibility = View.VISIBLE
        }
        else{
            subtitle2.visibility = View.GONE
        }
        if(!data.subtitle3.isNullOrBlank()) {
            subtitle3.text = data.subtitle3
            subtitle3.visibility = View.VISIBLE
        }
        else{
            subtitle3.visibility = View.GONE
        }
        // The title uses the 700 text size whenever subtitle2 is shown, and the type23 title size
        // otherwise.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            if(data.subtitle2.isNullOrBlank().not()){
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_700).toFloat()
            }
            else{
                ResourceUtils.getDimensionPixelOffset(R.dimen.type23_title_size).toFloat()
            }
        )
        // Kept so the tag's original font can be restored once the tag has been bound.
        val tagFontTextSize = TextSizeData(data.tagData?.tagText?.font?.weight,data.tagData?.tagText?.font?.size)
        // Without ratingV2Config, the tag font is forced to medium 050 on the item's own data, and
        // tagFontTextSize undoes this after the block. A non-empty image URL sends the tag to
        // dishImageTag; otherwise it goes to the text dishTag.
        data.tagData?.let { dishTagData ->
           if (data.ratingV2Config == null){
               dishTagData.tagText?.font = TextSizeData("medium", "050")
           }
            dishTagData.image?.url?.takeIf { it.isNotEmpty() }?.let {

                dishTag.visibility = View.GONE
                dishImageTag.setTagData(dishTagData, true)
                Unit
            }?: run {
                dishImageTag.visibility = View.GONE
                // Text path: the typeface follows the item's own font only when ratingV2Config
                // exists, and uses medium 050 otherwise. Padding is micro horizontally and nano
                // vertically.
                dishTag.bindTagData(dishTagData)
                dishTagData.tagText?.font?.let { textSizeData->
                    dishTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.google.firebase.database.collection.TextSizeUtils.getTextSize(ZTextView.Companion, AtomicUiUtils.getTextSizeType(textSizeData), itemView.context.resources))
                    dishTag.typeface = if (data.ratingV2Config != null){
                        AtomicUiUtils.getTypeface(data.tagData?.tagText?.font, dishTag.context)
                    }else{
                        AtomicUiUtils.getTypeface(TextSizeData("medium","050"), dishTag.context)
                    }
                    dishTag.setPadding(android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_micro, "getContext(...)"),
                        android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_nano, "getContext(...)"),
                        android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_micro, "getContext(...)"),
                        android.support.v4.media.d_2.h(itemView, R.dimen.sushi_spacing_nano, "getContext(...)"))
                }
                // The drawable tint comes from the prefix icon colour, then the suffix icon
                // colour, then white.
                dishTag.setCompoundDrawableColor(
                    AtomicUiUtils.resolveColor(dishTag.context, dishTagData.tagText?.prefixIcon?.color ?: dishTagData.tagText?.suffixIcon?.color)
                        ?: ContextCompat.getColor(dishTag.context, R.color.sushi_white)
                )
                dishTag
            }?.let {

            } ?: run {
                dishTag.visibility = View.GONE
                dishImageTag.visibility = View.GONE
            }
        } ?: run {
            dishTag.visibility = View.GONE
            dishImageTag.visibility = View.GONE
        }
        // Writes back the weight and size saved before the dish tag block, so the forced medium
        // 050 does not stay on the item's data for its next bind.
        data.tagData?.tagText?.font = tagFontTextSize
        // Runs only when the layout has the animated tag view. A missing image is filled from the
        // tag text's prefix image on the item's data before binding, and the bound image is then
        // sized with dimen_12.
        animatedTag?.let { animatedTagView ->
            data.animatableTagData?.let { animatedTagData->
                animatedTagView.visibility = View.VISIBLE
                animatedTagData.image = animatedTagData.image ?: animatedTagData.tagText?.prefixImage
                animatedTagView.setTagData(animatedTagData)
                animatedTagView.image?.let {
                    AtomicUiUtils.setImageDimensions(it, animatedTagData.image,1.0f,R.dimen.dimen_12)
                    Unit
                }
            } ?: run {
                animatedTagView.visibility = View.GONE
            }
        }
        // Which rating view is used depends on the type. solo_star_v2 fills the compact
        // ratingInfoContainer, and every other type goes into the dishRating snippet. Neither is
        // shown when totalRatings is null or RatingUtils rejects the value.
        data.rating?.let { ratingJson ->
            ratingJson.totalRatings?.trim()?.toString()?.split(Regex("\\s"))?.forEach { it.trim() }
            // Hidden first so that only the solo_star_v2 path, with a matching config, can make it
            // visible again.
            ratingInfoContainer.visibility = View.GONE
            if (ratingJson.totalRatings != null && RatingUtils.isValidRating(ratingJson.value)) {
                if(ratingJson.type == "solo_star_v2"){
                    dishRating.visibility = View.GONE
                    val ratingV2Config = headerData?.ratingV2Config
                    ratingValue.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    // The container fills only when ratingV2Config also declares solo_star_v2. Its
                    // StarRatingData supplies fonts, icons and colours, and the item's
                    // ratingTextColor overrides the value colour. A value of exactly 0.0 drops the
                    // value text: value 0.0 with totalRatings "(12)" still shows the container
                    // with only the count, while blank value and count hide it.
                    if (ratingV2Config?.ratingType == "solo_star_v2" ){
                        val starRatingData = ratingV2Config.ratingData as? StarRatingData
                        val updatedStarRatingData = StarRatingData().apply {
                            tagText = TextData(
                                if (ratingJson.value == 0.0) null else ratingJson.value.toString(),
                                ratingJson.ratingTextColor ?: starRatingData?.tagText?.color,
                                starRatingData?.tagText?.font, starRatingData?.tagText?.prefixIcon, starRatingData?.tagText?.suffixIcon
                            )
                            subtitle = TextData(
                                ratingJson.totalRatings,
                                starRatingData?.subtitle?.color, starRatingData?.subtitle?.font,
                                starRatingData?.subtitle?.prefixIcon, starRatingData?.subtitle?.suffixIcon
                            )
                        }
                        val ratingSnippetData =
                            ZStarRatingData(updatedStarRatingData)
                        if (!ratingSnippetData.tagText?.text.isNullOrBlank() || !ratingSnippetData.subtitle?.text.isNullOrBlank()){
                            ratingInfoContainer.visibility = View.VISIBLE
                            AtomicUiUtils.setTextData(ratingValue, ratingSnippetData.ratingValue)
                            AtomicUiUtils.setTextData(ratingCount, ratingSnippetData.ratingCount)
                        }else{
                            ratingInfoContainer.visibility = View.GONE
                        }
                    }
                }else{
                    dishRating.visibility = View.VISIBLE
                    // tag_v2 builds the helper's tag snippet from the value alone, and solo_star
                    // shows the value and count as stars. Any other type, null included, becomes a
                    // bar whose fill, background and border default to yellow 500, 100 and 300
                    // unless the item supplies them.
                    dishRating.setRatingSnippetItem(when(ratingJson.type){
                        "tag_v2" ->{
                            MenuCartUIHelper.getTagRatingSnippetData(ratingJson.value,null,null,null,null)
                        }
                        "solo_star" -> {
                            RatingSnippetItemData(
                                    "solo_star",
                                    ZStarRatingData(
                                        StarRatingData().apply {
                                            value = ratingJson.value;
                                            tagText = TextData(ratingJson.value.toString())
                                            subtitle = TextData(ratingJson.totalRatings)
                                        }
                                    )
                            )
                        }
                        else -> {
                            RatingSnippetItemData("bar", BarRatingData().apply {
                                value = ratingJson.value;
                                tagText = TextData(ratingJson.totalRatings)
                                tagColorData = ratingJson.ratingFillColor ?: ColorData("yellow", "500");
                                containerBackgroundColor = ratingJson.containerBgColor
                                    ?: ColorData("yellow", "100");
                                containerBorderColor = ratingJson.containerBorderColor
                                    ?: ColorData("yellow", "300")
                            })
                        }
                    })
                }
            } else {
                dishRating.visibility = View.GONE
            }
        } ?: run {
            // With no rating object at all, both rating presentations are hidden.
            dishRating.visibility = View.GONE
            ratingInfoContainer.visibility = View.GONE
        }

        subtitle1.apply {

            // Resolved the same way as the title colour, with black as the fallback, and used for
            // the read-more tail.
            val titleColor: Int = data.customizationHelperData?.customisationBottomSheetColorConfig?.headerColorConfig?.titleTextColor?.let { colorData ->
                ResourceUtils.appContext?.let { AtomicUiUtils.getColorFromData(it, colorData) }
            } ?:  ResourceUtils.getColor(R.color.sushi_black)
            tailText = ResourceUtils.getString(R.string.small_read_more)
            truncate = data.truncate
            tailColor = titleColor
            // Tapping the subtitle reports onHeaderClicked with this bind's data. The listener is
            // set even when a blank subtitle1 hides the view.
            setOnClickListener {
                interaction.onHeaderClicked(data)
            }
            val subtitle = data.subtitle1?.takeIf { it.isNotBlank() }
            if (subtitle != null) {
                // setTruncatedText is used only when truncate is set. A null or blank subtitle1
                // hides the view.
                if (data.truncate) setTruncatedText(subtitle) else text = subtitle
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // The ancillary block is rebuilt from scratch on each bind: the container is emptied, then
        // an optional grey title and a horizontally scrolling row of pills are added. The
        // white-to-transparent gradients on both sides fade the edges of that row.
        val additionalInfoData = data.ancillaryInfoData
        if (additionalInfoData != null) {
            ancillaryInfoContainer?.visibility = View.VISIBLE
            ancillaryLeftGradient?.visibility = View.VISIBLE
            ancillaryRightGradient?.visibility = View.VISIBLE
            ancillaryLeftGradient?.let { leftGradient ->
                AtomicUiUtils.setGradientBackground(
                    leftGradient,
                    intArrayOf(R.color.sushi_white, R.color.color_transparent),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                )
            }
            ancillaryRightGradient?.let { rightGradient ->
                AtomicUiUtils.setGradientBackground(
                    rightGradient,
                    intArrayOf(R.color.sushi_white, R.color.color_transparent),
                    GradientDrawable.Orientation.RIGHT_LEFT,
                )
            }
            ancillaryInfoContainer?.removeAllViews()
            // The title is added only for non-empty text, with base horizontal padding, femto top
            // and mini bottom.
            if (!additionalInfoData.title?.text.isNullOrEmpty()) {
                ZTextView(itemView.context).apply {
                    AtomicUiUtils.setTextData(
                        this,
                        ZTextData.Companion.create(
                            12,
                            additionalInfoData.title,
                            colorToken = R.color.sushi_grey_700
                        ),
                    )
                    ancillaryInfoContainer?.addView(this)
                    AtomicUiUtils.setPaddingDimens(
                        this,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_mini
                    )
                }
            }
            // Each pill is a 12-sized grey 700 text drawn with a baseSpacing-radius border
            // background, built in list order inside one horizontal row.
            additionalInfoData.pillData?.let { pillData->
                val hsv = HorizontalScrollView(itemView.context).apply {
                    isHorizontalScrollBarEnabled = false
                    removeAllViews()
                }
                val pillLayout = LinearLayout(itemView.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // For 3 pills lastIndex is 2: pills 0 and 1 get femto end padding and pill 2 gets
                // base end padding, which leaves space at the end of the scroll.
                val lastIndex = pillData.size - 1
                pillData.forEachIndexed { index, pillItem ->
                    ZTextView(itemView.context).apply {
                        AtomicUiUtils.setTextData(
                            this,
                            ZTextData.Companion.create(
                                12,
                                pillItem,
                                colorToken = R.color.sushi_grey_700
                            ),
                        )
                        setPadding(
                            baseSpacingPx,
                            miniSpacing,
                            baseSpacingPx,
                            miniSpacing
                        )
                        compoundDrawablePadding = miniSpacingPx
                        ViewUtils.setRoundedBorderBackground(
                            baseSpacing,
                            ResourceUtils.getColor(R.color.color_transparent),
                            ResourceUtils.getColor(R.color.sushi_grey_200),
                            ResourceUtils.getColor(R.color.sushi_grey_200),
                            this
                        )
                        pillLayout.addView(this)
                        val end = if (index == lastIndex) {
                            R.dimen.sushi_spacing_base
                        } else R.dimen.sushi_spacing_femto
                        AtomicUiUtils.setPaddingDimens(
                            this,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_femto,
                            end,
                            R.dimen.sushi_spacing_femto
                        )
                    }
                }
                hsv.addView(pillLayout)
                ancillaryInfoContainer?.addView(hsv)
            }
        } else {
            ancillaryInfoContainer?.visibility = View.GONE
            ancillaryLeftGradient?.visibility = View.GONE
            ancillaryRightGradient?.visibility = View.GONE
        }

        // The favourite animation is read from stored preferences and written into the item's
        // buttonConfig before bookmarkIcon is bound.
        data.favButton?.buttonConfig?.let { buttonConfig ->
            buttonConfig.animationData = ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData
            bookmarkIcon.setData(buttonConfig)
        }
        // The debounced listener is set even without favButton data, and in that case it forwards
        // null.
        MenuCartHelper.setDebouncedClickListener(bookmarkIcon) {
            interaction.onFavouriteClicked(data.favButton)
        }
        // The icon shows unless showOnCustomizationSheet is explicitly false, so a missing
        // visibility config counts as shown. The toggle state follows whether the item's state is
        // STATE_MARKED.
        data.favButton?.let{
            val visibility = it.visibilityConfig?.showOnCustomizationSheet == false
            if(!visibility){
                bookmarkIcon.setToggleStateAndAnimate(data.state== ToggleState.STATE_MARKED, false)
                bookmarkIcon.visibility = View.VISIBLE
            } else bookmarkIcon.visibility = View.GONE
        } ?: run {
            bookmarkIcon.visibility = View.GONE
        }
        // The icon and listener are set only when shareButton exists. adapterPosition is read when
        // the tap happens and passed as the state argument.
        val socialButtonData = data.shareButton
        socialButtonData?.let {
            AtomicUiUtils.setIconData(shareButton, it.buttonConfig?.buttonStateON?.icon)
            MenuCartHelper.setDebouncedClickListener(shareContainer) {
                interaction.onSocialButtonClicked(adapterPosition, socialButtonData)
            }
        }
        // Follows the same visibility rule as the favourite icon, and additionally requires an
        // ON-state icon.
        data.shareButton?.buttonConfig?.buttonStateON?.icon?.let {
            val visibility = data.shareButton?.visibilityConfig?.showOnCustomizationSheet == false
            if(!visibility){
                shareContainer.visibility = View.VISIBLE
            } else shareContainer.visibility = View.GONE
        } ?: run {
            shareContainer.visibility = View.GONE
        }
        // The AR views are bound only when the flag is exactly true; a null flag counts as false
        // and hides the AR button.
        if (data.shouldShowARButton == true) {
            bindArButton(data)
        } else {
            arButtonContainer?.visibility = View.GONE
        }

        // resCardDataV2 controls the bottom card and its separator together. A tap on the card fires
        // its action only when one is present.
        data.resCardDataV2?.let {resCardData->
            separator.setSeparatorType(1)
            // The separator uses type 1 in grey 200 and shows only together with the bottom card.
            separator.setSeparatorColor(ResourceUtils.getColor(R.color.sushi_grey_200))
            separator.visibility = View.VISIBLE
            bindResCard(resCardData)
            resCardData.action?.let{actionData->
                bottomLayout.setOnClickListener {
                    interaction.onActionClicked(actionData)
                }
            } ?: bottomLayout.setOnClickListener(null)
        } ?: run{
            bottomLayout.visibility = View.GONE
            separator.visibility = View.GONE
        }
        // resCardData drives the top restaurant header: its title, rating snippet and trailing
        // timer tag.
        data.resCardData?.let {
            headerLayout.visibility = View.VISIBLE
            data.resCardData?.let {
                val titleSnippetData = it.title            /* Restaurant Title */
                AtomicUiUtils.bindTextData(resTitle,titleSnippetData)
                bindRatingSnippet(it);   	    				  		/* Rating Snippet */
                bindBottomTrailingTag(it); 						/* Timer Tag */
            }
        } ?: run {
           headerLayout.visibility = View.GONE
        }

        // The expandable block, the info row and the secondary tag are bound last, each from the
        // same data.
        bindAdditionalInfo(data)
        bindInfoSection(data)
        // The secondary info list is handed to MenuCartUIHelper as it is, null included.
        MenuCartUIHelper.setSecondaryInfoTag(secondaryInfoTagView,data.secondaryInfoDataList)
    }

    /**
     * Shows one row made of a left image sized with size24 and a 12-sized grey 700 title when
     * infoViewData exists, and hides the row otherwise.
     */
    private fun bindInfoSection (data: MenuCustomisationHeaderData){
        val infoViewData = data.infoViewData
        if(infoViewData != null){
            infoSection.visibility = View.VISIBLE

            val iconData = infoViewData.leftImageData
            AtomicUiUtils.setImageDimensions(infoLeftImage, iconData, 1f, R.dimen.size24)
            AtomicUiUtils.setImageStyle(infoLeftImage, infoViewData.leftImageData, null)
            val textData = ZTextData.Companion.create(
                12, infoViewData.titleData,
                colorToken = R.color.sushi_grey_700
            )
            StaticTextViewUtils.setTextData(infoTitle, textData)
        }
        else{
            infoSection.visibility = View.GONE
        }
    }

    /**
     * Always makes the bottom card visible. The title and subtitle are each hidden when their text
     * is empty, and the chevron end icon is shown on every card in indigo 200 at dimen_10.
     */
    private fun bindResCard(resCardData: ResCardData){
        bottomLayout.visibility = View.VISIBLE
        if (resCardData.title != null && !resCardData.title?.text.isNullOrEmpty()) {
            AtomicUiUtils.setTextData(restaurantTitle,
                ZTextData.Companion.create(
                    22,
                    resCardData.title,
                    colorToken = R.color.sushi_grey_800
                )
            )
        } else {
            restaurantTitle.visibility = View.GONE
        }

        if (resCardData.subtitle != null && !resCardData.subtitle?.text.isNullOrEmpty()) {
            AtomicUiUtils.applyTextData(deliveryEta,
                    ZTextData.Companion.create(11, resCardData.subtitle,
                        colorToken = R.color.sushi_grey_600))
            // With a prefix image, the ETA image is loaded and sized with dimen_12. Without one,
            // the image is hidden and the ETA padding is set with dimen_0.
            resCardData.subtitle?.prefixImage?.let { prefixImage->
                deliveryEtaImage.visibility = View.VISIBLE
                AtomicUiUtils.loadImage(deliveryEtaImage, prefixImage)
                AtomicUiUtils.setImageDimensions(deliveryEtaImage, prefixImage,1.0f,R.dimen.dimen_12)
                Unit
            } ?: run {
                deliveryEtaImage.visibility = View.GONE
                AtomicUiUtils.setPaddingTokens(deliveryEta, R.dimen.dimen_0)
            }
        } else {
            deliveryEta.visibility = View.GONE
            deliveryEtaImage.visibility = View.GONE
        }

        endIcon.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_10))
            setTextColor(resources.getColor(R.color.sushi_indigo_200))
            visibility = View.VISIBLE
            gravity = Gravity.CENTER
            text = context.getString(R.string.icon_font_chevron_right)
        }
    }

    /**
     * The container's click listener is set before arModelsData is checked, but the container is
     * hidden when there are no models. Inside, the local data shadows the parameter and holds text
     * built from arButtonText with an icon suffix.
     */
    private fun bindArButton(data : MenuCustomisationHeaderData){
        arButtonContainer?.setOnClickListener { interaction.onArButtonClicked() }
        data.arModelsData?.let {
            arButton?.let { arButtonText->
                val data = ZTextData.Companion.create(22,
                    TextData(data.arButtonText, suffixIcon = IconData("e92f")),
                    defaultTextColorAttr = R.attr.themeColor600, colorToken = R.color.sushi_red_600)
                AtomicUiUtils.setTextData(arButtonText,data)
            }
            val iconData = ZIconData.Companion.create(
                code = ResourceUtils.getString(R.string.icon_font_wb_ar_icon),
                colorAttr = R.attr.themeColor600,
                colorToken = R.color.sushi_red_600
            )
            AtomicUiUtils.setIconFontData(arButtonIcon, iconData)
            arButtonIcon?.visibility = View.VISIBLE
            arButton?.visibility = View.VISIBLE
            arButtonContainer?.visibility = View.VISIBLE
        }?:run {
            arButtonContainer?.visibility = View.GONE
            arButtonIcon?.visibility = View.GONE
            arButton?.visibility = View.GONE
        }
    }

    /**
     * A null or empty snippet list hides the rating. Otherwise setRatingItems receives the list,
     * with null as its first argument.
     */
    private fun bindRatingSnippet(data: ResCardData) {
        resRating.apply {
            data.ratingSnippetData
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    visibility = View.VISIBLE

                    /* Initialize Data */
                    this.setRatingItems(null, it)
                } ?: run {
                    visibility = View.GONE
                }
        }
    }

    /**
     * Missing tag and border colours are filled with grey 100 on the item's data, so the defaults
     * stay for later binds. The timer tag is then bound with a height of 32 and an image sized
     * with dimen_13.
     */
    fun bindBottomTrailingTag(resData: ResCardData) {

        resData.bottomTrailingTag?.let { tag ->
            tag.tagColorData = tag.tagColorData ?: ColorData("grey", "100")
            tag.borderColor = tag.borderColor ?: ColorData("grey", "100")
        }

        timerTag.apply {

            val data = resData.bottomTrailingTag
            if (data != null) {
                setTagData(data)
                AtomicUiUtils.setImageDimensions(timerTag.image, data.image, 1f, R.dimen.dimen_13)
                setTagHeight(32)
                visibility = View.VISIBLE

            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the expandable block in three stages: keep or create the toggle button as child 0,
     * collect the content views into additionalViews, then let addAdditionalViews attach them
     * according to the expanded state.
     */
    private fun bindAdditionalInfo(data: MenuCustomisationHeaderData) {
        val additionalInfoData = data.additionalInfoData
        val buttonData = additionalInfoData?.buttonData

        additionalInfoContainer.apply {
            // Keep the toggle button already added for this same item and drop the rest; otherwise
            // rebuild the button
            if (buttonData != null && childCount > 0 && getChildAt(0).tag === data) {
                // Child 0 is the toggle button added on an earlier bind of this item, so only the
                // views after it are removed. For example, with 4 children this removes 3, starting
                // at index 1, and leaves the button in place.
                removeViews(1, childCount - 1)
            } else {
                // Reached when the holder is new, the item changed, or there is no buttonData. A
                // button is created only when buttonData exists.
                removeAllViews()
                if (data.additionalInfoData?.buttonData != null) {
                    val additionalInfo = data.additionalInfoData
                    ZButton(itemView.context).apply {
                        val buttonLayout = additionalInfo?.buttonData
                        val verticalSpacing = R.dimen.dimen_0
                        bindButtonData(buttonLayout, verticalSpacing)
                        AtomicUiUtils.setMargins(
                            this,
                            top = R.dimen.sushi_spacing_micro,
                            end = R.dimen.sushi_spacing_micro,
                            bottom = R.dimen.sushi_spacing_micro
                        )
                        styleAdditionalButton(data, this)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // LEFT aligns the button to start and RIGHT to end. Any other alignment,
                        // null included, centres it.
                        layoutParams.gravity = when (additionalInfo?.buttonData?.buttonAlignment) {
                            ButtonAlignment.LEFT -> Gravity.START
                            ButtonAlignment.RIGHT -> Gravity.END
                            else -> Gravity.CENTER
                        }
                        this.layoutParams = layoutParams
                        // Tagging the button with the data object lets the next bind detect, by
                        // identity, that the button belongs to the same item.
                        tag = data
                        // Each tap flips the flag on the item's data, restyles the icon and
                        // re-attaches the current additionalViews below the button.
                        setOnClickListener {
                            data.isAdditionalDataExpanded = !data.isAdditionalDataExpanded
                            styleAdditionalButton(data, this)
                            addAdditionalViews(data, true)
                        }
                        addView(this)
                    }
                }
            }
        }

        // The list is refilled in on-screen order: allergen text, tag flexbox, calorie text. Each
        // entry is added only when its content is non-empty.
        additionalViews.clear()

        data.additionalInfoData?.let { infoData ->
            if (!infoData.allergenInfo?.text.isNullOrEmpty()) {
                ZTextView(itemView.context).apply {
                    AtomicUiUtils.setTextData(this, ZTextData.Companion.create(
                        22,
                        infoData.allergenInfo,
                        colorToken = R.color.sushi_grey_600,
                    ))
                    AtomicUiUtils.setMargins(this, top = R.dimen.sushi_spacing_micro, bottom = R.dimen.sushi_spacing_micro)
                    additionalViews.add(this)
                }
            }
        }

        // Binds with tags get a new FlexboxLayout that wraps rows from the start. TagLayoutHelper
        // receives two columns, with tags that are not clickable and have borders.
        if (ListUtils.isNullOrEmpty(data.additionalTagsList)) {
            additionalTagsLayout?.visibility = View.GONE
        } else {
            val flexBoxLayout = FlexboxLayout(itemView.context)
            flexBoxLayout.flexDirection = FlexDirection.ROW
            flexBoxLayout.flexWrap = FlexWrap.WRAP
            flexBoxLayout.justifyContent = JustifyContent.FLEX_START
            AtomicUiUtils.setMargins(flexBoxLayout, top = R.dimen.sushi_spacing_micro, bottom = R.dimen.sushi_spacing_micro)
            additionalTagsLayout = flexBoxLayout

            val tagList = data.additionalTagsList
            if (!ListUtils.isNullOrEmpty(tagList)) {
                val column = 2
                val layoutConfig = LayoutConfigData(
                    paddingLeft = R.dimen.sushi_spacing_micro,
                    paddingRight = R.dimen.sushi_spacing_micro,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
                flexBoxLayout.visibility = View.VISIBLE
                flexBoxLayout.removeAllViews()
                TagLayoutHelper.addTags(
                    flexBoxLayout,
                    tagList!!,
                    column,
                    isClickable = false,
                    showBorder = true,
                    layoutConfigData = layoutConfig,
                    scaleType = ImageView.ScaleType.FIT_CENTER)
                additionalViews.add(flexBoxLayout)
            }
        }

        data.additionalInfoData?.let { infoData ->
            if (!infoData.calorificText?.text.isNullOrEmpty()) {
                ZTextView(itemView.context).apply {
                    AtomicUiUtils.setTextData(this, ZTextData.Companion.create(
                        32,
                        infoData.calorificText,
                        colorToken = R.color.sushi_grey_600
                    ))
                    AtomicUiUtils.setMargins(this, top = R.dimen.sushi_spacing_micro, bottom = R.dimen.sushi_spacing_micro)
                    additionalViews.add(this)
                }
            }
        }

        // Passing whether buttonData exists tells addAdditionalViews that child 0 is the button
        // and must be kept.
        addAdditionalViews(data, data.additionalInfoData?.buttonData != null)
    }

    /**
     * Chooses the expanded or collapsed icon code and colour from additionalInfoData according to
     * the item's current flag. A missing colour tints the drawable black.
     */
    fun styleAdditionalButton(data: MenuCustomisationHeaderData, button: ZButton) {
        IconFontDrawableUtils.setIconFontDrawable(button, button, if (data.isAdditionalDataExpanded)
            data.additionalInfoData?.expandedIcon?.code
        else data.additionalInfoData?.collapsedIcon?.code)
        button.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val colorData = if (data.isAdditionalDataExpanded) data.additionalInfoData?.expandedIcon?.color else data.additionalInfoData?.collapsedIcon?.color
        button.setCompoundDrawableTintList(ColorStateList.valueOf(AtomicUiUtils.resolveColor(itemView.context, colorData) ?: ResourceUtils.getColor(R.color.sushi_black)))

    }

    /**
     * Attaches additionalViews below the optional toggle button. An empty list clears the whole
     * container, button included, and hides it. When isContainerAddedAlready is true, child 0 is
     * kept, so the container must already have at least one child. A collapsed item then shows
     * only the button, and an expanded one shows the button followed by every view in the list.
     */
    fun addAdditionalViews(data: MenuCustomisationHeaderData, isContainerAddedAlready: Boolean) {
        if (ListUtils.isNullOrEmpty(additionalViews)) {
            additionalInfoContainer.apply {
                removeAllViews()
                visibility = View.GONE
            }

            return
        }

        additionalInfoContainer.apply {
            visibility = View.VISIBLE

            if(isContainerAddedAlready){
                removeViews(1, childCount -1)
            } else {
                removeAllViews()
            }

            val isExpanded = data.isAdditionalDataExpanded
            val addedBtn = data.additionalInfoData?.buttonData != null

            // With a toggle button present, the views are only shown while expanded
            if (isExpanded || !addedBtn) {
                additionalViews.forEach { addView(it) }
            }
        }
    }

    /**
     * Ends the loading state only on success, by hiding the progress bar and showing the icon. The
     * enabled state follows isShareEnabled on every call, so after a failed share the progress bar
     * stays as it was while enabling still changes.
     */
    fun setShareState(isShareSuccessful: Boolean, isShareEnabled: Boolean) {
        shareButton.apply {
            if (isShareSuccessful) {
                shareProgress.visibility = View.GONE
                shareButton.visibility = View.VISIBLE
            }
            isEnabled = isShareEnabled
        }
    }

}
