/*
 * Builds a horizontally scrolling rail of dish cards inside one RecyclerView row and keeps those
 * cards in sync with later cart and bookmark changes. bind inflates one card per hero rail item
 * and passes the item's derived text, rating, tag and colour data through bindSnippet. It then
 * gives every card the same height and registers impression tracking on the scroll view. The
 * lateinit view fields are rebound to each new card before bindSnippet runs, so bindSnippet must
 * be called right after those lookups. Later quantity or bookmark changes go through
 * updateItemCount and updateFavorite, which find a card by its view tag instead of a full rebind.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.compat.DeferredActionRunnable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.SwitchingClickListener
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39View
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * Holds one hero rail row. interaction is stored but not used by the code shown here. All card
 * views are created in bind, so the row layout only needs to provide scroll_container and the hsv
 * scroll view.
 */
class HeroRailViewHolder(itemView: View, val interaction: ImageTextType38View.ImageTextType38Interaction) : RecyclerView.ViewHolder(itemView) {

    /**
     * Last data that was actually bound. updateItemCount and updateFavorite search its items by
     * id, so it stays null until a bind with shouldBind true has run.
     */
    var heroRailData: HeroRailRVData? = null
    /**
     * Parent of every card. bind clears it and refills it on each real bind.
     */
    private val scrollContainer: LinearLayout = itemView.findViewById(R.id.scroll_container)

    /**
     * These card views are looked up again for each card in bind's loop, so after binding they
     * refer to the last card only. Code that must reach a particular card, like the update
     * methods, looks it up by tag instead.
     */
    private lateinit var bookmarkIcon: ZIconWithLottie
    private lateinit var bgImage: ZRoundedImageView
    private lateinit var prevRatingLayout: LinearLayout
    private lateinit var previousRatingTag: RatingSnippetItem
    private lateinit var vegNonVegIcon: ZImageTagView
    lateinit var descContainer: FrameLayout
    lateinit var dishDesc: ZTruncatedTextView
    private lateinit var dishDescMock: ZTruncatedTextView

    private lateinit var dishRating: RatingSnippetItem
    private lateinit var dishRatingAverage: ZMenuRating
    private lateinit var dishRatingCount: ZTextView
    private lateinit var dishStepper: ZStepper
    private lateinit var dishTitle: ZTextView
    private lateinit var ratingContainer: LinearLayout
    private lateinit var disclaimerText: ZTextView
    private lateinit var dishCustomisation: ZTextView
    private lateinit var textTagsContainer: FlexboxLayout
    private lateinit var subtitle2: ZTextView
    private lateinit var subtitle1: ZTextView
    private lateinit var subtitle3: ZTextView
    private lateinit var subtitle6: ZTextView

    /**
     * Card image width, fixed once per holder from the device width in init.
     */
    private val imageWidth: Int
    /**
     * Shared card height, reset to 0 and rebuilt on each bind. It becomes the tallest measured
     * card plus spacing and is then applied to every card.
     */
    private var contentHeight = 0
    /**
     * Passed as the image aspect ratio for each card's background image.
     */
    private val aspectRatio = 1.33f
    /**
     * Share of one description line height added to contentHeight when no item has a description.
     * With a 40 px line height this adds 28 px.
     */
    private val heightFactor = 0.7
    /**
     * Line limit for the truncated description when shouldExpandDescription is set.
     */
    val maxLines = 2

    private val spacingExtra = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val spacingMicro = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    /**
     * Footer text used for customizable items that have no footer tags.
     */
    private val customizableText = TextData(ResourceUtils.getString(R.string.menu_item_customizable), ColorData("grey", "500"))

    /**
     * Image width is device width minus two base spacings minus a fifth of the width. For example,
     * a 1080 px screen with 16 px spacing gives 1080 - 32 - 216 = 832 px.
     */
    init {
        val width = ViewUtils.getDeviceWidth()
        imageWidth = width - (ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2) - (width / 5)
    }

    /**
     * Does nothing unless shouldBind is true, and sets it to false at the end. Binding the same
     * data object a second time is a no-op until a caller sets the flag again. Partial changes go
     * through updateItemCount and updateFavorite instead.
     */
    fun bind(heroRailRVData: HeroRailRVData) {
        if (!heroRailRVData.shouldBind) {
            return
        }

        heroRailData = heroRailRVData

        // Clears the cards from any earlier bind so that a recycled holder does not keep stale
        // cards.
        scrollContainer.removeAllViews()

        // Fallback spacing for the no-description case. The loop replaces it with a real
        // description line height once one is known.
        var extraSpace = spacingExtra
        contentHeight = 0
        val builder = StringBuilder()
        var containsDescription = false



        // Every iteration inflates, binds and measures one card. The order matters: the view
        // fields must be rebound before bindSnippet, and the card must be added before its height
        // is measured.
        heroRailRVData.heroRailItems.forEachIndexed { index, item ->

            if (!containsDescription) {
                containsDescription = item.desc.isNotEmpty()
            }

            // When any item in the rail has a description, the mock description stays INVISIBLE so
            // it keeps its layout space and cards line up. Otherwise it is GONE.
            val showSubtitles = heroRailRVData.heroRailItems.any { it.desc.isNotEmpty() }
            val mockVisibility = if (showSubtitles) View.INVISIBLE else View.GONE
            val headers = heroRailRVData.heroRailItems.map { it.name }
            val itemTextSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
            val totalHorizontalPadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_alone)
            val availableWidth = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) + totalHorizontalPadding
            val fontFamily = ThemeUtils.getFontFromAttr(R.attr.fontFamilyMedium, ResourceUtils.getContext())
            val maxLineCount = maxOf(
                0,
                UiViewUtils.getMaxLineCount(
                    ResourceUtils.getContext(),
                    headers,
                    0.75f,
                    availableWidth,
                    fontFamily!!,
                    itemTextSize,
                    null
                )
            )
            val container = LayoutInflater.from(itemView.context)
                .inflate(R.layout.layout_menu_hero_rail_snippet_item, null)

            val tertiaryPillTag = container.findViewById<ZImageTagView>(R.id.tertiary_pill_tag)
            val additionalTagsContainer = container.findViewById<FlexboxLayout>(R.id.additionalTagsContainer)
            // Rebinds the shared fields to this card's views. bindSnippet reads these fields, not
            // the container argument, for most of its work.
            bgImage = container.findViewById(R.id.bg_image)
            bookmarkIcon = container.findViewById(R.id.bookmark_icon)
            descContainer = container.findViewById(R.id.desc_container)
            disclaimerText = container.findViewById(R.id.disclaimer_text)
            dishCustomisation = container.findViewById(R.id.dish_customisation)
            dishDesc = container.findViewById(R.id.dish_desc)
            dishDescMock = container.findViewById(R.id.dish_desc_mock)
            dishRating = container.findViewById(R.id.dish_rating)
            dishRatingAverage = container.findViewById(R.id.dish_rating_average)
            dishRatingCount = container.findViewById(R.id.dish_rating_count)
            dishStepper = container.findViewById(R.id.dish_stepper)
            dishTitle = container.findViewById(R.id.dish_title)
            prevRatingLayout = container.findViewById(R.id.prevRatingLayout)
            previousRatingTag = container.findViewById(R.id.previous_rating_tag)
            ratingContainer = container.findViewById(R.id.rating_container)
            subtitle1 = container.findViewById(R.id.subtitle1)
            subtitle2 = container.findViewById(R.id.subtitle2)
            subtitle3 = container.findViewById(R.id.subtitle3)
            subtitle6 = container.findViewById(R.id.subtitle6)
            textTagsContainer = container.findViewById(R.id.textTagsContainer)
            vegNonVegIcon = container.findViewById(R.id.veg_non_veg_icon)

            bgImage.layoutParams.width = imageWidth
            dishDescMock.visibility = mockVisibility

            val imageUrl = item.imageUrl
            // Loads the item image at the fixed aspect ratio and rounds its corners.
            AtomicViewUtils.setImage(bgImage, ImageData(imageUrl, aspectRatio = aspectRatio))
            AtomicViewUtils.setRoundedCorners(ResourceUtils.getDimension(R.dimen.corner_radius), 0, bgImage)

            val iconSize = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_16)
            // The veg/non-veg icon uses only the image of the primary slug tag. The full tag goes
            // to the optional tertiary pill.
            vegNonVegIcon.setTagData(TagData(imageData = item.primarySlugTagData?.imageData), iconSize, iconSize)
            tertiaryPillTag?.setTagData(item.primarySlugTagData)
            // The extra tag row is shown only for a non-empty tag list. Any tag text without a
            // font gets medium 100 before the tags are added. A null or empty list hides the row.
            additionalTagsContainer.apply {
                var hasTags = false
                item.additionalTags?.takeIf { tags ->
                    tags.isNotEmpty()
                }?.also { tags ->
                    visibility = View.VISIBLE
                    tags.forEach { it?.tagText?.font = it?.tagText?.font ?: TextSizeData("medium", "100") }
                    SnippetHelper.addTags(this, tags, 2, shouldUpdateBottomMargin = false, shouldHandleInnerMargin = true)
                    hasTags = true
                }
                if (!hasTags) {
                    visibility = View.GONE
                }
            }

            val bookmarkId = item.bookmarkId
            // Card tags are the item's text tags. If a primary slug tag exists, a tag built from
            // its text and colours goes first.
            val aggregatedTagData = mutableListOf<TagData?>().apply {
                addAll(item.textTags)
                if (item.primarySlugTagData != null) {
                    add(
                        0,
                        TagData(
                            item.primarySlugTagData?.textData,
                            tagColorData = item.primarySlugTagData?.tagObjectData?.tagColorData,
                            borderColor = item.primarySlugTagData?.tagObjectData?.borderColor,
                            tagColor = item.primarySlugTagData?.tagObjectData?.tagColor,
                            tagSize = item.primarySlugTagData?.tagObjectData?.tagSize
                        )
                    )
                }
            }

            // Builds the card's text fields. Each colour comes from the item's colour config, with
            // a grey or black default where the config is missing.
            val titleTextData = TextData(item.name, item.menuItemColorConfig?.nameTextColor)
            val vegNonVegTagText = MenuCartUIHelper.getItemSubtitleData(item)
            val discountText =
                TextData(item.discountPrice, item.menuItemColorConfig?.priceColorConfig?.textColor
                    ?: ColorData(
                        "black",
                        "100"
                    ), TextSizeData("medium", "200")
                )
            val discountTagTextData = TextData(item.discountTag?.text, ColorData("blue", "400"), TextSizeData("medium", "200"))
            val descText = TextData(item.desc, item.menuItemColorConfig?.descriptionTextColor ?: ColorData("grey","600"), TextSizeData("regular", "100"))
            // Footer choice: the first footer tag's title wins, then the customizable label, and
            // otherwise an empty TextData.
            var footerTag: TextData? = null
            if (item.footerTags?.isNotEmpty() == true) {
                footerTag = item.footerTags?.firstOrNull()?.title
            } else if (item.customizable) {
                footerTag = customizableText
            } else {
                footerTag = TextData("")
            }
            // Uses displayMenuName when it is non-null and falls back to header.
            val subtitle2Text = TextData(item.displayMenuName ?: item.header, ColorData("grey", "500"), TextSizeData("medium", "200"))
            val subtiltle5Text = item.footerTags?.firstOrNull()?.title
            var itemDishRatingData: RatingSnippetItemData? = null
            // A dish rating is built only when the value is above zero. The "tag_v2" rating type
            // uses the helper's tag snippet. Any other type becomes a "bar" rating that shows the
            // rating count as its tag text, with a yellow 500 fill by default.
            if (item.dishRatingData != null && item.dishRatingData?.value!! > 0.0
            ) {
                itemDishRatingData = if (item.ratingType == "tag_v2") {
                    MenuCartUIHelper.getTagRatingSnippetData(
                        item.rating,
                        null,
                        null,
                        null,
                        null
                    )
                } else {
                    RatingSnippetItemData(
                        "bar",
                        BarRatingData().apply {
                            value = item.dishRatingData?.value!!
                            tagText = TextData(item.ratingCount,item.menuItemColorConfig?.ratingColorConfig?.textColor)
                            shouldShowRatingText = true
                            tagColorData = item.dishRatingData?.ratingFillColor ?: ColorData("yellow", "500")
                            containerBackgroundColor = item.dishRatingData?.containerBgColor
                            containerBorderColor = item.dishRatingData?.containerBorderColor
                        }
                    )
                }
            } else {
                itemDishRatingData = null
            }

            // Wraps the discount tag as tag data for the snippet.
            val ratingColorSnippet = TagData(item.discountTag)

            // The constructor is positional, so each slot gets its value by order. The background
            // defaults to white 100 and the border to grey 200 when the colour config has none.
            // The bookmark is checked only in ToggleState.STATE_MARKED.
            bindSnippet(
                container,
                ImageTextSnippetDataType38(
                    null,
                    titleTextData,
                    vegNonVegTagText,
                    discountText,
                    discountTagTextData,
                    descText,
                    footerTag,
                    subtitle2Text,
                    null,
                    ratingColorSnippet,
                    null,
                    itemDishRatingData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    item.menuItemColorConfig?.bgColor ?: ColorData("white", "100"),
                    item.menuItemColorConfig?.borderColor ?: ColorData("grey","200"),
                    item,
                    aggregatedTagData,
                    true,
                    bookmarkId,
                    item.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
                    null,
                    subtiltle5Text
                ),
                item.menuItemColorConfig,
                item.likeSocialButtonData
            )

            // Stepper colours and count type come from the item. The current count is shown only
            // for enabled steppers, and the maximum is always set.
            MenuCartUIHelper.setStepperColors(itemView.context, dishStepper, item.menuItemColorConfig?.stepperColorConfig)
            dishStepper.setCountType(item.stepperType)

            if (item.stepperEnabled) {
                dishStepper.enable()
                dishStepper.setCount(item.count, false)
            } else {
                dishStepper.disable()
            }

            dishStepper.setMaxCount(item.maxQuantity)

            // The item id tag lets updateItemCount and updateFavorite find this card later with
            // findViewWithTag.
            container.tag = item.id
            // The dummy bookmark frame is shown only when the item has like button data, the same
            // condition bindSnippet uses for the bookmark icon.
            container.findViewById<FrameLayout>(R.id.bookmark_button_dummy).visibility = if (item.likeSocialButtonData != null) View.VISIBLE else View.GONE
            scrollContainer.addView(container)

            // Item ids are joined with no separator into the string sent with every impression
            // event of this rail.
            builder.append(item.id)

            // Stores each item's index in the rail on the model itself.
            item.positionInRail = index
            // Adds the rating layout's measured height only for items with dish rating data.
            val subtitleHeight = if (item.dishRatingData != null) {
                container.findViewById<View>(R.id.rating_layout).measuredHeight
            } else {
                0
            }

            val cv = container.findViewById<View>(R.id.containerView)
            val containerHeight = UiViewUtils.getViewHeight(
                container.context, cv,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )
            // Keeps the tallest card and adds spacingMicro on each pass. With spacingMicro 4, a
            // 200 px first card gives max(4+200, 0)+4 = 208, and a 190 px second card gives
            // max(198, 208)+4 = 212.
            contentHeight = maxOf(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro) + containerHeight + subtitleHeight,
                contentHeight
            ) + spacingMicro
            // Keeps the last positive description line height for the no-description adjustment
            // below.
            extraSpace = if (dishDesc.lineHeight > 0) dishDesc.lineHeight else extraSpace
        }

        // Adds heightFactor of a line height only when no item had a description.
        if (!containsDescription) {
            contentHeight += (extraSpace * heightFactor).toInt()
        }

        // Applies the one final height to every card's containerView so all cards in the rail are
        // the same height.
        val childCount = scrollContainer.childCount
        for (i in 0 until childCount) {
            val view = scrollContainer.getChildAt(i)
            val containerView = view.findViewById<View>(R.id.containerView)
            UiViewUtils.setViewHeight(containerView, contentHeight)
        }
        scrollContainer.requestLayout()

        // Sends the view impression once per real bind, with the joined ids.
        ZTracker.trackEvent("O2MenuHeroItemImpression", builder.toString())

        // The flags below are local to this bind, so each real bind registers a listener with
        // fresh tracking state.
        val hsv = itemView.findViewById<HorizontalScrollViewWithScrollListener>(R.id.hsv)
        var tracked = false
        var impressionCaptured = false
        hsv.setOnScrollChangedListener(object : HorizontalScrollViewWithScrollListener.OnScrollChangedListener {

            // The first scroll callback fires the scrolled impression once. Later callbacks only
            // check for the end of the rail.
            override fun onScrollChanged() {
                if (!tracked) {
                    tracked = true
                    ZTracker.trackEvent("O2MenuHeroScolledImpression", builder.toString())
                }

                // Compares the visible right edge with the right edge of the last child of hsv. The end
                // impression fires once, when the scroll comes within 20 px of that edge or goes
                // past it.
                val diff = hsv.getChildAt(hsv.childCount - 1) as View
                val iff = hsv.scrollX + hsv.width - diff.right
                if (iff >= -20) {
                    if (!impressionCaptured) {
                        ZTracker.trackEvent("O2MenuHeroScolledTillEndImpression", builder.toString())
                        impressionCaptured = true
                    }
                }
            }

        })
        // Marks the data as bound so later bind calls with the same object return early.
        heroRailRVData.apply {
            this.shouldBind = false
        }
    }

    /**
     * Fills one card from the snippet data. Apart from the card background and the alpha change,
     * it writes to the view fields that bind just pointed at this card's views, so calling it for
     * any other card would change the wrong views.
     */
    fun bindSnippet(
        view: View,
        dataType38: ImageTextSnippetDataType38,
        itemColorConfig: MenuItemColorConfig?,
        bookmarkButtonData: SocialButtonData?
    ) {
        // The title allows up to three lines. The numbers passed as the first argument of
        // ZTextData.create are kept as they stand.
        AtomicViewUtils.setZTextData(dishTitle, ZTextData.create(34, dataType38.titleData, maxLines = 3))
        AtomicViewUtils.setTextData(subtitle2,dataType38.subtitle2Data)
        AtomicViewUtils.setZTextDataWithVisibility(subtitle1,ZTextData.create(12, dataType38.subtitleData, colorRes = R.color.sushi_grey_500))
        AtomicViewUtils.setTextData(subtitle3,dataType38.subtitle3Data)
        AtomicViewUtils.setZTextData(subtitle6, ZTextData.create(22, dataType38.subtitle6Data, colorRes = R.color.sushi_grey_600, maxLines = 1))

        // Expanding descriptions get a truncated two-line text with click handling, and an action
        // is posted to run after the card is laid out. Otherwise the description is set as plain
        // text.
        if (dataType38.shouldExpandDescription) {
            dishDesc.setShowFullTextOnClick(false)
            dishDesc.setOnClickListener(SwitchingClickListener(27, this@HeroRailViewHolder, dataType38))
            dishDesc.setMaxLines(maxLines)
            dishDesc.setTruncatedText(TextData(dataType38.subtitle4Data?.text ?: ""), false, null, 0.0f)
            view.post(DeferredActionRunnable(29, this@HeroRailViewHolder, dataType38))
        } else {
            AtomicViewUtils.setZTextData(dishDesc, ZTextData.create(22, dataType38.subtitle4Data))
        }

        // Text and tail colours are applied only when the colour config resolves to a colour.
        val colorInt = AtomicViewUtils.getColorFromData(view.context, itemColorConfig?.descriptionTextColor)
        colorInt?.let { dishDesc.setTextColor(it) }
        val colorInt2 = AtomicViewUtils.getColorFromData(view.context, itemColorConfig?.descriptionTailTextColor)
        colorInt2?.let { dishDesc.setTailColor(it) }

        // Checked after the text is set, so an empty description hides its whole container.
        descContainer.visibility = if (TextUtils.isEmpty(dishDesc.text)) View.GONE else View.VISIBLE
        // The icon is shown only when like button data exists. Animation data from preferences is
        // added to the bookmark config before the icon's data is set.
        if (bookmarkButtonData != null) {
            dataType38.bookmarkButtonConfig?.apply {
                animationData = ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData
                bookmarkIcon.setData(this)
            }
            bookmarkIcon.setToggleStateAndAnimate(dataType38.bookmarkButtonToggleChecked, false)
            bookmarkIcon.visibility = View.VISIBLE
        } else {
            bookmarkIcon.visibility = View.GONE
        }

        // "tag_v2" ratings show only the rating snippet and hide the average, count and container.
        if (dataType38.ratingData?.type == "tag_v2") {
            dishRatingAverage.visibility = View.GONE
            dishRatingCount.visibility = View.GONE
            ratingContainer.visibility = View.GONE
            dishRating.setRatingSnippetItemWithVisibility(dataType38.ratingData)
        } else {
            // For other types, the average and count stay as they were unless the rating data is a
            // RatingData with a value. In that case they show a bar built from the value with a
            // yellow 500 default fill.
            dishRating.visibility = View.GONE
            dishRatingAverage.visibility = View.GONE
            dataType38.ratingData?.let {
                val ratingData = it.ratingData as? RatingData
                if (ratingData != null && ratingData.value != null) {
                    dishRatingAverage.visibility = View.VISIBLE
                    dishRatingCount.visibility = View.VISIBLE
                    dishRatingCount.text = ratingData.tagText?.text
                    val barRatingData = BarRatingData().apply {
                        value = ratingData.value ?: 0.0
                        tagColorData = ratingData.tagColorData ?: ColorData("yellow", "500")
                    }

                    dishRatingAverage.setRatingData(barRatingData)
                    ratingContainer.run {
                        visibility = View.VISIBLE
                        // Container colours come from BarRatingData fields when the rating is one,
                        // with yellow 050 background and yellow 300 border as defaults.
                        AtomicViewUtils.setRoundedBackgroundWithStroke(
                            this,
                            AtomicViewUtils.getColorFromData(itemView.context, (ratingData as? BarRatingData)?.containerBackgroundColor)
                                ?: ContextCompat.getColor(view.context, R.color.sushi_yellow_050),
                            view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                            AtomicViewUtils.getColorFromData(itemView.context, (ratingData as? BarRatingData)?.containerBorderColor)
                                ?: ContextCompat.getColor(view.context, R.color.sushi_yellow_300),
                            view.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                        )
                        setPadding(
                            itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        )
                    } ?: dishRatingAverage.setRatingData(ratingData)
                }
            }
        }

        // Shows the previous rating only when it carries a value. Otherwise the layout keeps the
        // visibility it was inflated with.
        dataType38.previousRatingdata?.let {
            val ratingData = it.ratingData as? RatingData
            if (ratingData != null && ratingData.value != null) {
                previousRatingTag.setRatingSnippetItem(it)
                prevRatingLayout.visibility = View.VISIBLE
            }
        }

        // The disclaimer and the customisation line are mutually exclusive. The disclaimer wins
        // when subtitle7Data is present.
        if (dataType38.subtitle7Data != null) {
            disclaimerText.visibility = View.VISIBLE
            dishCustomisation.visibility = View.GONE
            AtomicViewUtils.setZTextData(disclaimerText, ZTextData.create(21, dataType38.subtitle7Data, colorRes = R.color.sushi_grey_600))
        } else {
            disclaimerText.visibility = View.GONE
            dishCustomisation.visibility = View.VISIBLE
            AtomicViewUtils.setZTextData(dishCustomisation, ZTextData.create(21, dataType38.subtitle5Data))
        }

        // Inactive data dims every child of this card's view to 0.3. It also
        // leaves the stepper without a listener and the bookmark without a click listener.
        if (dataType38.isInActive == true) {
            AtomicViewUtils.setAlphaOnChildren(view as? ViewGroup, 0.3f, null)
            dishStepper.disable()
            dishStepper.setOnClickListener(null)
        } else {
            AtomicViewUtils.setAlphaOnChildren(view as? ViewGroup, 1f, null)
            dishStepper.enable()
            dishStepper.setStepperInterface(StepperListener(this@HeroRailViewHolder, dataType38))
            MenuCartHelper.setDebouncedClickListener(bookmarkIcon, BookmarkClickListener(this@HeroRailViewHolder, dataType38))
        }

        // Clears the add button's background after the stepper is set up.
        dishStepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)

        // Tags without a font get medium 100 before ImageTextType39View lays them out. A null or
        // empty list hides the container.
        if (dataType38.tags.isNullOrEmpty()) {
            textTagsContainer.visibility = View.GONE
        } else {
            textTagsContainer.visibility = View.VISIBLE
            dataType38.tags?.forEach {
                it?.tagText?.apply {
                    font = font ?: TextSizeData("medium", "100")
                }
            }
            ImageTextType39View.setTags(textTagsContainer, dataType38.tags!!)
        }

        // The card background and stroke default to white and grey 200 when the data colours do
        // not resolve.
        val constraintLayout = view.findViewById<View>(R.id.hero_rail_snippet_container)
        val bgColorInt = (AtomicViewUtils.getColorFromData(view.context, dataType38.bgColor)?.toInt()
            ?: ResourceUtils.getColor(R.color.sushi_white))

        ViewUtils.setBackgroundWithStroke(
            ResourceUtils.getDimension(R.dimen.corner_radius),
            bgColorInt,
            (AtomicViewUtils.getColorFromData(view.context, dataType38.borderColor)?.toInt()
                ?: ResourceUtils.getColor(R.color.sushi_grey_200)),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
            constraintLayout
        )
    }

    /**
     * Finds the matching item by id and its card by the id tag set in bind. The model count and
     * the stepper are updated only when that card and its stepper are found, and the method stops
     * after the first such update.
     */
    fun updateItemCount(menuItemPayload: MenuItemPayload) {

        heroRailData?.heroRailItems?.forEach {
            if (it.id == menuItemPayload.id) {
                val view = itemView.findViewWithTag<View>(menuItemPayload.id)
                if (view?.findViewById<ZStepper>(R.id.dish_stepper) != null) {
                    it.count = menuItemPayload.qty
                    view?.findViewById<ZStepper>(R.id.dish_stepper)?.setCount(menuItemPayload.qty, true)
                    return
                }
            }
        }

    }

    /**
     * A shouldUpdateUI of false skips the update. A null value still proceeds.
     */
    fun updateFavorite(menuItemFavPayload: MenuItemFavPayload) {
        if(menuItemFavPayload.shouldUpdateUI == false){
            return
        }
        heroRailData?.heroRailItems?.forEach {
            if (it.id == menuItemFavPayload.itemId) {
                // The model's toggle state is changed only when the card's bookmark icon is found.
                // The icon then animates to marked or unmarked, and the method returns after the
                // first match.
                val view = itemView.findViewWithTag<View>(menuItemFavPayload.itemId)
                view?.findViewById<ZIconWithLottie>(R.id.bookmark_icon)?.let { bookmarkIcon ->
                    it.bookmarkButtonToggleState = menuItemFavPayload.state
                    bookmarkIcon.setToggleStateAndAnimate(
                        it.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
                        true
                    )
                    return
                }
            }
        }
    }
}
