/*
 * Renders a card of previously ordered items inside a RecyclerView. bind fills the optional
 * header, builds one row per porItems entry through bindItems and createPreviousOrderItemView, and
 * sets up the card-level add/remove stepper through bindStepper. The bound ItemsCardRVData is kept
 * in itemsCardData, and the see-more button flips its expanded flag, so a tap rebuilds the rows in
 * place without a new bind. Each row view is tagged with its item id, which lets bindPayloads find
 * that row's stepper for a partial update. Taps and impressions go out through ItemsCardListener,
 * and isTracked on the data limits each data object to one impression.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimension
import com.zomato.ui.atomiclib.utils.setBorderWhiteColor
import com.zomato.ui.atomiclib.utils.setCardProperties
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPadding
import com.zomato.ui.atomiclib.utils.setViewBackgroundRoundedCorners
import com.zomato.ui.atomiclib.utils.setZIconData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.organisms.snippets.helper.layoutTags
import com.zomato.ui.lib.snippets.ZIconWithTextView

/**
 * Every child view is looked up once in init and reused across binds. The listener receives the
 * card's header, row and stepper taps and its impression tracking.
 */
class PreviousOrderViewHolder(itemView: View, val listener: ItemsCardListener) : RecyclerView.ViewHolder(itemView) {
    val headerLayout: LinearLayout
    val titleText: ZTextView
    val subtitleText: ZTextView
    /**
     * Nullable, so every use below goes through a safe call; if the layout has no action_button,
     * the card simply has no card-level stepper.
     */
    val actionStepper: ZStepper?
    val itemContainer: LinearLayout
    val mainContainer: LinearLayout
    val originalPriceText: ZTextView
    val infoBar: ZIconWithTextView
    val rightActionButton: ZIconFontTextView
    val shareProgress: ProgressBar
    val image: ZCircularImageView
    val seeMoreButton: ZButton
    val buttonSeparator: ZSeparator
    val bottomContainer: LinearLayout
    val overlayText: ZTextView
    val overlayImage: ZRoundedImageView
    /**
     * Set first thing in bind. createPreviousOrderItemView and bindItems read its version, and the
     * card stepper callbacks read its porItems at tap time, so it must be assigned before any rows
     * are built.
     */
    var itemsCardData: ItemsCardRVData? = null

    companion object {
    }

    init {
        headerLayout = itemView.findViewById(R.id.header)
        titleText = itemView.findViewById(R.id.title)
        subtitleText = itemView.findViewById(R.id.subtitle)
        actionStepper = itemView.findViewById(R.id.action_button)
        itemContainer = itemView.findViewById(R.id.item_container)
        mainContainer = itemView.findViewById(R.id.mainContainer)
        originalPriceText = itemView.findViewById(R.id.dish_original_price)
        infoBar = itemView.findViewById(R.id.info_bar)
        rightActionButton = itemView.findViewById(R.id.right_action_button)
        shareProgress = itemView.findViewById(R.id.share_progress)
        image = itemView.findViewById(R.id.image)
        seeMoreButton = itemView.findViewById(R.id.seemore_button)
        buttonSeparator = itemView.findViewById(R.id.button_separator)
        bottomContainer = itemView.findViewById(R.id.bottom_container)
        overlayText = itemView.findViewById(R.id.overlay_text)
        overlayImage = itemView.findViewById(R.id.overlay_image)
        actionStepper?.setCountType(0)
    }

    /**
     * The order of steps matters: header, rows, stepper, padding and card styling, then the
     * separator check, then tracking. The separator check reads visibilities that bindItems,
     * bindStepper and the row builder have just set.
     */
    fun bind(data: ItemsCardRVData) {
        itemsCardData = data
        titleText.letterSpacing = data.header?.letterSpacing ?: 0f
        // The header shows if either the title or the subtitle has text. For example, a null title
        // with subtitle "x" shows the header but hides titleText in the branch below.
        headerLayout.visibility = if (!TextUtils.isEmpty(data.header?.titleData?.text) || !TextUtils.isEmpty(data.header?.subtitleData?.text)) View.VISIBLE else View.GONE
        if (headerLayout.visibility == View.VISIBLE) {
            data.header?.titleData?.let { item ->
                titleText.setZTextData(ZTextData.create(type = 32, textData = item, textColor = R.color.sushi_grey_900))
            } ?: run {
                titleText.visibility = View.GONE
            }

            // The subtitle view is hidden only when subtitleData is null, not when its text is
            // empty, so an empty subtitle still takes its slot.
            val sub = data.header?.subtitleData
            if (sub != null) {
                subtitleText.setZTextData(ZTextData.create(type = 22, textData = sub, textColor = R.color.sushi_grey_600))
            } else {
                subtitleText.visibility = View.GONE
            }

            val img = data.header?.titleImage
            if (img != null) {
                image.setImageData(img)
                image.setOnClickListener {
                    // The click action is read from the image data captured at bind time.
                    listener.orderItemHeaderImageClicked(img.clickAction)
                }
            } else {
                image.visibility = View.GONE
            }
            // Every field of leftProfileText is read null-safely, so a header without it passes
            // nulls to these binders.
            overlayImage.bindImageData(data.header?.leftProfileText?.image, null)
            overlayText.bindZTextData(ZTextData.create(type = 25, textData = data.header?.leftProfileText?.title))
            overlayText.setBorderWhiteColor(data.header?.leftProfileText?.bgColor,
                data.header?.leftProfileText?.gradient,
                itemView.resources.getDimension(R.dimen.size_36),
                null)
            originalPriceText.setZTextData(ZTextData.create(type = 43, text = data.computedPrice))
            rightActionButton.setZIconData(ZIconData.fromIconData(data.header?.rightIconButton))
            rightActionButton.setOnClickListener {
                // adapterPosition is read when the button is tapped, so it reflects any move of
                // the item after binding.
                listener.orderItemRightAction(data.header?.rightIconButton, adapterPosition)
            }
        }
        // A missing collapse config gives 0, which makes bindItems show every row with no see-more
        // button.
        val collapseCount = data.collapseConfig?.collapseCount ?: 0
        bindItems(data, collapseCount)
        bindStepper(data)
        // Extra top padding (macro spacing) is used only when there is no subtitle; with a
        // subtitle the padding is zero.
        val i = if (itemsCardData?.header?.subtitleData == null) R.dimen.sushi_spacing_macro else R.dimen.dimen_0
        mainContainer.setPadding(null, i, null, null)
        mainContainer.setCardProperties(ContextCompat.getColor(mainContainer.context, R.color.sushi_white),
            getDimension(R.dimen.dimen_12, mainContainer.context),
            ContextCompat.getColor(mainContainer.context, R.color.sushi_grey_200),
            getDimension(R.dimen.sushi_spacing_pico, mainContainer.context),
            null)
        // The separator is hidden when both the stepper and the price are gone, or when the bottom
        // container is gone. bindItems and V2 rows hide the bottom container, so in those cases
        // the separator disappears too.
        if ((actionStepper?.visibility == View.GONE && originalPriceText.visibility == View.GONE) || bottomContainer.visibility == View.GONE) {
            buttonSeparator.visibility = View.GONE
        } else {
            buttonSeparator.visibility = View.VISIBLE
        }
        // The flag is stored on the data object itself. Rebinding the same object, for example
        // after scrolling back, sends nothing, while a new data object sends again.
        if (!data.isTracked) {
            data.isTracked = true
            listener.trackItemCardImpression(data)
            // The match is case-insensitive, so "por" also logs the metric event. Other card types
            // only reach trackItemCardImpression.
            if ("POR".equals(data.cardType, true)) {
                CustomEventMetrics.Builder().run {
                    eventName = "O2MenuPORImpression"
                    resId = data.resId.toString()
                    orderItems = MenuCartHelper.getOrderItemsString(data.porItems)
                    // Both counts cover all porItems, including rows hidden behind the see-more
                    // button.
                    itemCount = data.porItems.size.toString()
                    totalCost = data.porItems.sumOf { it.total_cost.toInt() }.toString()
                    // Any version other than V1 is reported as "V2".
                    version = if (data.version == Version.V1) "V1" else "V2"
                    queryParams = data.queryParamsMap.toString()
                    Jumbo.logEvent(build())
                }
            }
        }
    }

    /**
     * Builds one detached row for a single order item. It is inflated with a null parent, so the
     * root's XML layout params are not applied until the caller adds the row to itemContainer.
     * itemData pairs with the item by position and may be null, in which case tap handling and the
     * V2 price and stepper bindings are skipped. The returned view carries item_id as its tag.
     */
    fun createPreviousOrderItemView(
        context: Context,
        item: OrderItem,
        isLastItem: Boolean,
        itemData: MenuItemData?,
        anyItemHasImage: Boolean,
        imagePlaceHolderUrl: String?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_prev_orders_item, null)
        val titleTextView = view.findViewById<ZTextView>(R.id.titleTextView)
        val im = view.findViewById<ZRoundedImageView>(R.id.image)
        val vegNonVegImage = view.findViewById<ZImageView>(R.id.veg_non_veg_icon)
        val vegNonVegImageMain = view.findViewById<ZImageView>(R.id.veg_non_veg_icon_main)
        val dishDesc = view.findViewById<ZTruncatedTextView>(R.id.dish_desc)
        val itemTagsContainer = view.findViewById<FlexboxLayout>(R.id.tags_container)
        val originalPriceTxt = view.findViewById<ZTextView>(R.id.dish_original_price)
        val finalPriceTxt = view.findViewById<ZTextView>(R.id.dish_final_price)
        val discountTagTxt = view.findViewById<ZTextView>(R.id.dish_discount_text)
        val outOfStockTag = view.findViewById<ZTag>(R.id.out_of_stock_tag)
        val customizableText = view.findViewById<ZTextView>(R.id.dish_customisation)
        val stepper = view.findViewById<ZStepper>(R.id.dish_stepper)
        val stepperContainer = view.findViewById<LinearLayout>(R.id.stepper_container)
        val priceContainer = view.findViewById<LinearLayout>(R.id.price_container)
        titleTextView.text = MenuCartUIHelper.getOrderItemTitle(
            itemsCardData?.version,
            item
        )
        titleTextView.setTextViewType(33)
        dishDesc.setTextViewType(21)

        // Images
        if (anyItemHasImage && (!TextUtils.isEmpty(item.imageUrl) || !TextUtils.isEmpty(imagePlaceHolderUrl))) {
            im.visibility = View.VISIBLE
            vegNonVegImage.bindImageData(itemData?.primarySlugTagData?.imageData, null)
            vegNonVegImageMain.visibility = View.GONE
            if (!TextUtils.isEmpty(item.imageUrl)) {
                im.setImageData(ImageData(url = item.imageUrl, aspectRatio = 1f))
            } else if (imagePlaceHolderUrl != null) {
                im.setImageData(ImageData(url = imagePlaceHolderUrl, aspectRatio = 1f))
            }
        } else {
            im.visibility = View.GONE
            vegNonVegImageMain.bindImageData(itemData?.primarySlugTagData?.imageData, null)
            vegNonVegImage.visibility = View.GONE
        }

        //Customization
        if (!TextUtils.isEmpty(item.choice_text)) {
            dishDesc.text = item.choice_text
            dishDesc.visibility = View.VISIBLE
        } else {
            dishDesc.visibility = View.GONE
        }

        // Only the row flagged as last gets the nano bottom padding. In a collapsed card the last
        // item is not built, so no row gets it.
        if (isLastItem) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        }
        // Taps on rows without matching menu data are ignored.
        view.setOnClickListener {
            itemData?.let { menuItemData ->
                listener.onIndividualItemCardTapped(menuItemData, item)
            }
        }
        // All of this runs only for V2 cards; V1 rows keep the layout defaults for the tag,
        // stepper, customisation text and prices.
        if (itemsCardData?.version == Version.V2) {
            outOfStockTag.setZTagDataWithVisibility(
                ZTagData.setZTagDataWithAdjustedTextColor(
                    tagData = TagData(itemData?.stepper?.disabledText),
                    bgColor = R.color.sushi_grey_100,
                    textColor = R.color.sushi_grey_700,
                    borderColor = R.color.sushi_grey_200
                )
            )
            // The relayout is queued on the view so that it runs after the tag data set above has
            // been applied.
            outOfStockTag.post {
                outOfStockTag.requestLayout()
            }
            ViewUtils.setRoundedBackgroundWithBorder(
                outOfStockTag, ResourceUtils.getColor(R.color.sushi_grey_100), ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_corner_radius
                ), ResourceUtils.getColor(R.color.sushi_grey_200)
            )
            // The count is copied into the row stepper only when it is enabled; a disabled stepper
            // keeps whatever count it had.
            if (itemData?.stepperEnabled == true) {
                stepper.updateCount(itemData.count, false)
                stepper.enable()
            } else {
                stepper.disable()
            }

            itemData?.let {
                // The out-of-stock tag follows itemData.outOfStock; without itemData it keeps the
                // layout default.
                outOfStockTag.visibility = if (it.outOfStock) View.VISIBLE else View.GONE
                stepper.visibility = if (!it.outOfStock && (itemData.stepper?.shouldHide == true)) {
                    View.VISIBLE
                } else View.GONE
            }
            if (itemData?.stepper?.shouldHide == true) {
                stepper.visibility = View.GONE
            } else {
                stepper.visibility = View.VISIBLE
            }
            if (itemData?.customizable == true) {
                customizableText.visibility = View.VISIBLE
            } else {
                customizableText.visibility = View.GONE
            }
            // The row stepper gets the menu data, this holder and the order item, so its callbacks
            // can reach the listener for this single item.
            stepper.setStepperInterface(PreviousOrderItemStepperInterface(itemData, this, item))
            // Priority for the customisation line: the stepper's bottomText wins; otherwise a
            // hidden stepper hides the line; otherwise customizable items get the fallback label.
            // For example, customizable with no bottomText and shouldHide false gives the label
            // from bindCustomizableText(…, null).
            if (itemData?.stepper?.bottomText != null) {
                bindCustomizableText(customizableText, itemData, itemData.stepper?.bottomText)
            } else if (itemData?.stepper?.shouldHide == true) {
                customizableText.visibility = View.GONE
            } else {
                if (itemData?.customizable == true) {
                    bindCustomizableText(customizableText, itemData, null)
                } else {
                    customizableText.visibility = View.GONE
                }
            }

            itemData?.let {
                originalPriceTxt.bindZTextData(ZTextData.create(type = 23, textData = it.unitPrice, textColor = R.color.sushi_grey_500))
                finalPriceTxt.bindTextData(it.discountPrice)
                discountTagTxt.setZTextData(ZTextData.create(type = 22, textData = it.discountTag, textColor = R.color.sushi_blue_500))
                // Customizable items that were ordered with groups hide the unit price and show
                // only the discount price and tag.
                if (it.customizable && !item.groups.isNullOrEmpty()) {
                    originalPriceTxt.visibility = View.GONE
                }
            }
            // These are the card's own views, not the row's, so building any V2 row hides the
            // card's bottom area and separator.
            buttonSeparator.visibility = View.GONE
            bottomContainer.visibility = View.GONE
            stepperContainer.visibility = View.VISIBLE
            priceContainer.visibility = View.VISIBLE
            // In V2 the description is always hidden, even when choice_text was set above.
            dishDesc.visibility = View.GONE
        }
        if (item.porTags.isNullOrEmpty()) {
            itemTagsContainer.visibility = View.GONE
        } else {
            itemTagsContainer.visibility = View.VISIBLE
            // Fills in a font only for tags that lack one, defaulting to TextSizeData("medium",
            // "100"). Tags that already have a font keep it.
            item.porTags?.forEach {
                it?.tagText?.let { tt ->
                    tt.font = it.tagText?.font ?: TextSizeData("medium", "100")
                }
            }
            // The !! cannot fail here, because the branch is reached only after the null-or-empty
            // check above.
            itemTagsContainer.layoutTags(item.porTags!!,
                2,
                0,
                isFlexbox = true)
        }

        // bindPayloads uses this tag to find the row whose stepper should change.
        view.tag = item.item_id
        return view
    }

    /**
     * Handles partial updates without rebuilding the card. For V1 the payloads are ignored and
     * only the card stepper is rebound from data. For V2, a MenuItemPayload updates the matching
     * row's stepper, and a SharePayload updates the share button. Other payload types, and item
     * ids with no matching row, are ignored.
     */
    fun bindPayloads(data: ItemsCardRVData, payloads: List<Any>) {
        if (data.version == Version.V1) {
            bindStepper(data)
        } else {
            payloads.forEach { payload ->
                when (payload) {
                    is MenuItemPayload -> {
                        // The match compares each row's tag, set from item_id, with payload.id
                        // using equals, so only rows that are currently built (not collapsed away)
                        // can be updated.
                        itemContainer.children.firstOrNull { it.tag == payload.id }?.run {
                            findViewById<ZStepper>(R.id.dish_stepper)?.updateCount(
                                payload.qty,
                                true
                            )
                        }
                    }
                    is SharePayload -> {
                        // Only hideProgress swaps the progress bar back to the button, but the
                        // enabled state is applied on every SharePayload.
                        if (payload.hideProgress) {
                            shareProgress.visibility = View.GONE
                            rightActionButton.visibility = View.VISIBLE
                        }
                        rightActionButton.isEnabled = payload.shareEnable
                    }
                }
            }
        }
    }

    /**
     * Shows the toggle button. When collapsed, it formats collapseConfig's button text with the
     * number of hidden items: 7 items with collapseCount 3 gives diff 4. When expanded, it shows
     * cardCollapseConfig's collapse button instead and ignores collapseCount.
     */
    fun bindSeeMore(data: ItemsCardRVData, collapseCount: Int) {

        seeMoreButton.run {
            visibility = View.VISIBLE
            if (!data.expanded) {
                val diff = data.porItems.size - collapseCount
                data.collapseConfig?.buttonData?.let { type ->
                    type.text = String.format(type.text.orEmpty(), diff)
                    setButtonData(type, R.dimen.dimen_0)
                }
            } else {
                data.cardCollapseConfig?.collapseButtonData?.let { type ->
                    setButtonData(type, R.dimen.dimen_0)
                }
            }
            // Toggles between the collapsed and the expanded list of items
            setOnClickListener {
                // bindItems clears the container before adding rows, so toggling repeatedly never
                // duplicates rows. It always uses collapseConfig's count, not
                // cardCollapseConfig's.
                data.expanded = !data.expanded
                bindItems(data, data.collapseConfig?.collapseCount ?: 0)
            }
        }
    }

    /**
     * Rebuilds all rows from scratch. Rows and menuItems are paired by index. With no collapse
     * count, or when expanded, every item gets a row. Otherwise only indices below collapseCount
     * do, and index collapseCount places the see-more button. For example, 5 items with count 2
     * show rows 0 and 1 plus a button for 3 more. With 2 or fewer items there is no button.
     */
    fun bindItems(data: ItemsCardRVData, collapseCount: Int) {
        itemContainer.removeAllViews()
        // The button is hidden first so that it appears only if the loop below calls bindSeeMore.
        seeMoreButton.visibility = View.GONE
        data.porItems.forEachIndexed { index, item ->
            val itemData = data.menuItems?.let { CommonsHelper.getItemAtIndex(index, it) }
            if (collapseCount <= 0 || data.expanded) {
                itemContainer.addView(
                    createPreviousOrderItemView(
                        itemView.context,
                        item,
                        index == data.porItems.size - 1,
                        itemData,
                        data.anyItemHasImage,
                        data.imagePlaceholderUrl
                    ), index
                )
                // In the expanded state the button comes after the last row and offers collapsing
                // again.
                if (index == data.porItems.size - 1 && data.expanded) {
                    bindSeeMore(data, data.cardCollapseConfig?.collapseCount ?: 0)
                }
            } else if (index < collapseCount) {
                itemContainer.addView(
                    createPreviousOrderItemView(
                        itemView.context,
                        item,
                        index == data.porItems.size - 1,
                        itemData,
                        data.anyItemHasImage,
                        data.imagePlaceholderUrl
                    ), index
                )
            } else if (index == collapseCount) {
                bindSeeMore(data, collapseCount)
            }
        }
        // V2 cards and empty cards never show the bottom container or its separator.
        if (itemsCardData?.version == Version.V2 || data.porItems.isEmpty()) {
            buttonSeparator.visibility = View.GONE
            bottomContainer.visibility = View.GONE
        }

        if (data.infoBar != null) {
            infoBar.setIconData(data.infoBar?.icon,
                data.infoBar?.icon?.color,
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_15))
            infoBar.setTextData(ZTextData.create(type = 22, textData = data.infoBar?.title))
            // The background is applied only when the colour data resolves; otherwise the info bar
            // keeps its previous background.
            val bgId = itemView.context.getColorFromData(data.infoBar?.bgColor)
            bgId?.let {
                infoBar.setBackgroundColor(it.toInt())
            }
            infoBar.visibility = View.VISIBLE
        } else {
            infoBar.visibility = View.GONE
        }

        // This must run after the loop above, because the styling depends on whether a see-more
        // button ended up visible. In both branches an unresolvable colour falls back to
        // sushi_grey_050.
        data.infoBar?.bgColor?.let {
            if (seeMoreButton.visibility == View.VISIBLE) {
                infoBar.setCardProperties(itemView.context.getColorFromData(it)?.toInt() ?: ContextCompat.getColor(infoBar.context, R.color.sushi_grey_050),
                    itemView.resources.getDimension(R.dimen.sushi_spacing_femto),
                    ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                    itemView.resources.getDimensionPixelOffset(R.dimen.border_stroke_width).toFloat(),
                    null)
            } else {
                // Without the see-more button, the info bar gets the 12-dimen radius on the last
                // four of the eight corner values and zero on the first four.
                val roundedCorner = getDimension(R.dimen.dimen_12, infoBar.context)
                infoBar.setViewBackgroundRoundedCorners(itemView.context.getColorFromData(it)?.toInt() ?: ContextCompat.getColor(infoBar.context, R.color.sushi_grey_050),
                    floatArrayOf(0f, 0f, 0f, 0f, roundedCorner, roundedCorner, roundedCorner, roundedCorner),
                    ContextCompat.getColor(infoBar.context, R.color.sushi_grey_200),
                    getDimension(R.dimen.sushi_spacing_pico, infoBar.context),
                    null,
                    null)
            }
        }
    }

    /**
     * Configures the card-level stepper that adds or removes the whole previous order. Its count
     * is only 0 or 1, depending on itemsAdded. It is called from bind and from bindPayloads for V1
     * cards, and each call installs a fresh interface that captures this data.
     */
    fun bindStepper(data: ItemsCardRVData) {
        actionStepper?.setCount(if (data.itemsAdded) 1 else 0)

        if (data.buttonData?.isActionDisabled == 1) {
            actionStepper?.disable()
        } else {
            actionStepper?.enable()
        }

        actionStepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {
                // The disabled check is repeated at tap time. The callback passes the items from
                // itemsCardData but the id from the captured data.
                itemsCardData?.takeIf { data.buttonData?.isActionDisabled != 1 }?.run {
                    listener.onOrderRemoveClicked(porItems, data.id)
                }
            }

            // Taps on a disabled stepper are ignored.
            override fun onDisabledClick() {}
            override fun onIncrement() {
                itemsCardData?.takeIf { data.buttonData?.isActionDisabled != 1 }?.run {
                    listener.onOrderAddClicked(porItems, data.id)
                }
            }
        })

        // A card without buttonData has no card-level stepper, whatever the count and enabled
        // state set above.
        if (data.buttonData == null) {
            actionStepper?.visibility = View.GONE
        } else {
            actionStepper?.visibility = View.VISIBLE
        }
    }

    /**
     * Calls reach it from the header image, the right icon button, row taps, the card stepper and
     * the one-time impression in bind; the row steppers get this holder through their interface.
     */
    interface ItemsCardListener {
        fun onOrderAddClicked(items: List<OrderItem>, id: String)
        fun onOrderRemoveClicked(items: List<OrderItem>, id: String)
        fun onOrderItemAddClicked(items: MenuItemData, orderItem: OrderItem, qty: Int, id: String)
        fun onOrderItemRemoveClicked(items: MenuItemData, qty: Int, id: String)
        fun orderItemRightAction(data: IconData?, position: Int)
        fun orderItemHeaderImageClicked(data: ActionItemData?)
        fun onIndividualItemCardTapped(menuItemData: MenuItemData, orderItem: OrderItem)
        fun trackItemCardImpression(data: ItemsCardRVData)
    }

    /**
     * Binds the customisation text of an item.
     * If no bottom text is present, shows the combo or customizable label instead.
     * @param customizableText
     * @param stepper
     * @param bottomText
     */
    fun bindCustomizableText(customizableText: ZTextView, stepper: MenuItemData?, bottomText: TextData?) {
        // bottomText wins; otherwise the label depends only on isBoxCombo, which picks
        // menu_item_select when true and menu_item_customizable when false or null. Both paths use
        // sushi_grey_500.
        if (bottomText != null) {
            customizableText.setZTextData(ZTextData.create(type = 21, textData = bottomText, textColor = R.color.sushi_grey_500))
        } else {
            customizableText.text = ResourceUtils.getString(
                if (stepper?.isBoxCombo == true)
                    R.string.menu_item_select else
                    R.string.menu_item_customizable
            )
            customizableText.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
        }
        // This always makes the text visible, so callers decide beforehand whether the line should
        // appear at all.
        customizableText.visibility = View.VISIBLE
    }
}
