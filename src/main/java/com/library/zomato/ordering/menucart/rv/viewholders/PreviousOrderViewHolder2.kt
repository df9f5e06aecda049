/*
 * Renders one "previous order" rail card in a RecyclerView: a header with optional title and
 * subtitle, one inflated row per past order item, and a card-level stepper that adds or removes
 * the whole order. bind stores the rail in railData first, then renderItems builds rows through
 * createItemView, which reads railData's version to choose between V1 and V2 layouts. In V2 each
 * row gets its own stepper; bindPayloads later finds a row by the item_id stored in its view tag
 * and updates only that stepper. Clicks go out through PreviousOrderListener, and an impression
 * event is logged once per rail object.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickListener
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.TagsLayoutHelper

/**
 * Holds the card's views and the last bound rail. The same holder may be rebound to different
 * rails, so bind and renderItems reset what they draw rather than adding to it.
 */
class PreviousOrderViewHolder2(itemView: View, val listener: PreviousOrderListener) : RecyclerView.ViewHolder(itemView) {

    val header: LinearLayout = itemView.findViewById(R.id.header)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    /**
     * Nullable because findViewById may not find the view in the inflated layout; every use of the
     * stepper goes through a safe call.
     */
    val stepper: ZStepper? = itemView.findViewById(R.id.action_button)
    val itemContainer: LinearLayout = itemView.findViewById(R.id.item_container)
    val mainContainer: LinearLayout = itemView.findViewById(R.id.mainContainer)
    val originalPrice = itemView.findViewById<ZTextView>(R.id.dish_original_price)
    val separator = itemView.findViewById<ZSeparator>(R.id.separator)
    val bottomContainer = itemView.findViewById<LinearLayout>(R.id.bottom_container)

    /**
     * Set at the start of bind. createItemView reads its version and the stepper callbacks read
     * its items, so it must be set before renderItems or bindStepper run.
     */
    var railData: PreviousOrderRailRVData? = null

    init {
        // Runs once per holder, not once per bind, so later binds keep this count type.
        stepper?.setCountType(0)
    }

    fun bind(data: PreviousOrderRailRVData) {
        railData = data
        // If the header or its letterSpacing is null, the title's letter spacing is reset to 0.
        title.letterSpacing = data.header?.letterSpacing ?: 0f
        // The header block is shown when either the title or the subtitle text is non-empty.
        // Inside it, each text view is hidden separately when its own data object is null.
        if (!TextUtils.isEmpty(data.header?.titleData?.text) || !TextUtils.isEmpty(data.header?.subtitleData?.text)) {
            header.visibility = View.VISIBLE

            if (data.header != null && data.header?.titleData != null) {
                AtomicViewUtils.setTextData(
                    title,
                    ZTextData.Companion.create(
                        ZTextData.Companion,
                        32,
                        data.header!!.titleData!!,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_grey_900,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        67108604)
                )
            } else {
                title.visibility = View.GONE
            }

            if (data.header != null && data.header?.subtitleData != null) {
                AtomicViewUtils.setTextData(
                    subtitle,
                    ZTextData.Companion.create(
                        ZTextData.Companion,
                        22,
                        data.header!!.subtitleData!!,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_grey_800,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        67108604)
                )

            } else {
                subtitle.visibility = View.GONE
            }

        } else {
            header.visibility = View.GONE
        }

        // The card-level price shows the rail's computedPrice, which does not depend on the
        // individual rows.
        AtomicViewUtils.setText(originalPrice, data.computedPrice)

        // Rows are built before the separator check below because, in V2, createItemView hides the
        // separator and bottomContainer, and that check reads bottomContainer's visibility.
        renderItems(data)

        // bindStepper also runs before the separator check, since it decides whether the card
        // stepper is visible.
        bindStepper(data)

        mainContainer.let {
            // Gives the whole card a white fill with a grey_200 stroke and a dimen_12 corner
            // radius.
            AtomicViewUtils.setRoundedBackground(
                it,
                ContextCompat.getColor(it.context, R.color.sushi_white),
                AtomicViewUtils.getDimension(R.dimen.dimen_12, it.context),
                ContextCompat.getColor(it.context, R.color.sushi_grey_200),
                AtomicViewUtils.getDimension(R.dimen.sushi_spacing_pico, it.context),
                null,
                96)
        }

        header.let {
            // The header gets a grey_050 fill. Its radius array puts the dimen_12 value in the
            // first four entries and zero in the last four, so the header rounds differently from
            // the card's plain corners.
            AtomicViewUtils.setCornerRadiiBackground(
                it,
                ContextCompat.getColor(it.context, R.color.sushi_grey_050),
                AtomicViewUtils.getDimension(R.dimen.dimen_12, it.context).run {
                    floatArrayOf(
                        this, this,
                        this, this,
                        0f, 0f,
                        0f, 0f)
                },
                ContextCompat.getColor(it.context, R.color.sushi_grey_200),
                AtomicViewUtils.getDimension(R.dimen.sushi_spacing_pico, it.context),
                null,
                null
            )
        }

        // The separator is hidden when both the stepper and the price are gone, or when the bottom
        // container is gone. A null stepper gives a null visibility, which is not GONE, so it
        // counts as shown. For example, a hidden price with a missing stepper still keeps the
        // separator unless bottomContainer is gone.
        if ((stepper?.visibility == View.GONE && originalPrice.visibility == View.GONE) || bottomContainer.visibility == View.GONE) {
            separator.visibility = View.GONE
        } else {
            separator.visibility = View.VISIBLE
        }

        //tracking
        if (!data.isTracked) {
            // The flag is set on the data object, not on the holder. Rebinding the same rail, even
            // from another holder, therefore logs no second impression.
            data.isTracked = true
            val resId = data.resId.toString()
            // The item ids are built by MenuCartHelper from the same porItems that are counted and
            // summed below.
            val porItemsString = MenuCartHelper.getOrderItemsString(data.porItems)
            val itemCount = data.porItems.size.toString()

            var totalCount = 0.0
            for (item: OrderItem in data.porItems) {
                // Each item's total_cost is summed with its fraction, and the sum is converted to
                // a whole number once at the end. For example, 99.5 and 100.7 total 200.
                totalCount += item.total_cost.toDouble()
            }
            val orderTotal = totalCount.toInt().toString()
            // Every version other than V1 is reported as "V2".
            val version = if (data.version == Version.V1) "V1" else "V2"
            // Sent as the string form of queryParams, so a null value is logged as "null".
            val queryParams = data.queryParams.toString()

            val builder = CustomEventMetrics.Builder()
            builder.eventName = "O2MenuPORImpression"
            builder.resId = resId
            builder.itemIds = porItemsString
            builder.itemCount = itemCount
            builder.orderTotal = orderTotal
            builder.version = version
            builder.queryParams = queryParams
            // All fields above go into one O2MenuPORImpression event.
            Jumbo.logEvent(builder.build())
        }
    }

    /**
     * Adds a row for each porItems entry, in order, with the view index equal to the item's
     * position. When maxLimit is positive, the list is cut off and a "+N more" row takes the place
     * of the first hidden item.
     */
    fun renderItems(data: PreviousOrderRailRVData) {
        var index = 0
        // Clears the rows of any earlier rail so that a recycled holder does not keep stale ones.
        itemContainer.removeAllViews()
        data.porItems.forEach { item: OrderItem ->
            val menuItemData = data.menuItems?.let { ListUtils.getItemSafely(index, it) }
            // index is incremented before the checks, so index - 1 below is the current item's
            // position.
            index++

            if (data.maxLimit > 0) {
                // For example, with 5 items and maxLimit 3, positions 0 to 2 become rows, position
                // 3 becomes a "+2 more items" row, and position 4 is skipped.
                if (index - 1 < data.maxLimit) {
                    itemContainer.addView(
                        createItemView(
                            context = itemView.context,
                            data = item,
                            isLast = index - 1 == data.porItems.size - 1,
                            menuItemData = menuItemData
                        ), index - 1
                    )
                } else if (index - 1 == data.maxLimit) {
                    // Counts every item from position maxLimit onward, including the one whose
                    // slot this row replaces.
                    val num = data.porItems.size - data.maxLimit
                    val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_res_text_generic, null)
                    val title = view.findViewById<ZTextView>(R.id.title)
                    val subTitle = view.findViewById<ZTextView>(R.id.subtitle)
                    AtomicViewUtils.setTextData(
                        title,
                        ZTextData.Companion.create(
                            ZTextData.Companion,
                            23,
                            null,
                            ResourceUtils.getFormattedString(R.string.plus_n_more_items, num, ResourceUtils.getString(if (num == 1) R.string.item else R.string.items)),
                            null,
                            null,
                            null,
                            null,
                            R.attr.themeColor500,
                            R.color.sushi_red_500,
                            null,
                            0,
                            0,
                            null,
                            null,
                            0,
                            0,
                            0,
                            0,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            67108474)
                    )
                    subTitle.visibility = View.GONE
                    val paddingMedium = ResourceUtils.getDimensionPixelOffset(R.dimen.padding_medium)
                    view.setPadding(0, paddingMedium, paddingMedium, ResourceUtils.getDimensionPixelOffset(R.dimen.padding_small))
                    // The click handler receives this rail and this holder.
                    view.setOnClickListener(ClickListener(28, data, this))
                    itemContainer.addView(view, index - 1)
                }
            } else {
                // With maxLimit zero or negative, every item gets a row.
                itemContainer.addView(
                    createItemView(
                        context = itemView.context,
                        data = item,
                        isLast = index - 1 == data.porItems.size - 1,
                        menuItemData = menuItemData),
                    index - 1)
            }


        }
    }

    /**
     * Builds one row from a fresh inflation of layout_prev_orders_item and returns it. The
     * returned view's tag holds the item's id, so bindPayloads can find the row later. V2-only
     * parts are filled only when railData's version is V2.
     */
    fun createItemView(context: Context, data: OrderItem, isLast: Boolean, menuItemData: MenuItemData?): View {
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_prev_orders_item, null)
        val dishCustomisation = inflatedView.findViewById<ZTextView>(R.id.dish_customisation)
        val dishDesc = inflatedView.findViewById<ZTruncatedTextView>(R.id.dish_desc)
        val dishDiscountText = inflatedView.findViewById<ZTextView>(R.id.dish_discount_text)
        val dishFinalPrice = inflatedView.findViewById<ZTextView>(R.id.dish_final_price)
        val dishOriginalPrice = inflatedView.findViewById<ZTextView>(R.id.dish_original_price)
        val dishStepper = inflatedView.findViewById<ZStepper>(R.id.dish_stepper)
        val itemImage = inflatedView.findViewById<RoundedImageView>(R.id.image)
        val priceContainer = inflatedView.findViewById<LinearLayout>(R.id.price_container)
        val stepperContainer = inflatedView.findViewById<LinearLayout>(R.id.stepper_container)
        val tagsContainer = inflatedView.findViewById<FlexboxLayout>(R.id.tags_container)
        val itemTitle = inflatedView.findViewById<ZTextView>(R.id.titleTextView)
        val vegNonVeg = inflatedView.findViewById<ZImageView>(R.id.veg_non_veg_icon)
        val vegNonVegMain = inflatedView.findViewById<ZImageView>(R.id.veg_non_veg_icon_main)


        // The title text comes from MenuCartUIHelper and depends on the rail's version, which is
        // null if bind has not run yet.
        itemTitle.text = MenuCartUIHelper.getOrderItemTitle(railData?.version, data)
        // With an image, the dietary icon goes into the small vegNonVeg view next to it. Without
        // an image, the image view is hidden and the icon goes into vegNonVegMain instead.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            AtomicViewUtils.loadImage(
                itemImage,
                ImageData(
                    data.imageUrl, null, 1.33f,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    268435450, null), null, null, null, 30)
            itemImage.visibility = View.VISIBLE
            AtomicViewUtils.setImage(vegNonVeg, ImageData(data.resultantDietaryTagImageUrl ?: "",
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null,
                268435454, null), null)
            vegNonVegMain.visibility = View.GONE
        } else {
            itemImage.visibility = View.GONE
            AtomicViewUtils.setImage(
                vegNonVegMain,
                ImageData(
                    data.resultantDietaryTagImageUrl ?: "",
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null,
                    268435454, null), null)
            vegNonVeg.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.choice_text)) {
            // In V2 this description is hidden again further down, whatever the choice text holds.
            dishDesc.text = data.choice_text
            dishDesc.visibility = View.VISIBLE
        } else {
            dishDesc.visibility = View.GONE
        }

        // Only the final item in porItems gets the nano bottom padding. When that item has no
        // image, its title also gets nano top padding.
        if (isLast) {
            inflatedView.setPadding(
                inflatedView.paddingLeft,
                inflatedView.paddingTop,
                inflatedView.paddingRight,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            if (TextUtils.isEmpty(data.imageUrl)) {
                itemTitle.setPadding(
                    inflatedView.paddingLeft,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    inflatedView.paddingRight,
                    inflatedView.paddingBottom
                )
            }
        }

        // V2 gives every row its own stepper, price and discount, and shows the row's stepper and
        // price containers.
        if (railData?.version == Version.V2) {
            // The row stepper is enabled and given the item's count only when matching menu data
            // exists and allows the stepper; otherwise it is disabled and keeps its current count.
            if (menuItemData != null && menuItemData.stepperEnabled) {
                dishStepper.setCount(menuItemData.count, false)
                dishStepper.enable()
            } else {
                dishStepper.disable()
            }

            if (menuItemData?.customizable == true) {
                dishCustomisation.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the customisation label's space, so rows line
                // up whether or not the item can be customised.
                dishCustomisation.visibility = View.INVISIBLE
            }

            // The row stepper's callbacks receive the menu data, which may be null, along with
            // this holder and the order item.
            dishStepper.setStepperInterface(PreviousOrderStepperListener(
                menuItemData,
                this,
                data))

            // The prices and discount tag are set only when menu data exists; otherwise these
            // views keep whatever the inflated layout gives them.
            menuItemData?.let {
                AtomicViewUtils.setTextDataWithOptions(
                    dishOriginalPrice,
                    ZTextData.Companion.create(
                        ZTextData.Companion,
                        12,
                        it.unitPrice,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_grey_500,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        67108604),
                    0,
                    false,
                    null,
                    null,
                    30)


                // The final price shows the menu item's discountPrice, while unitPrice goes into
                // the grey original-price view above.
                AtomicViewUtils.setText(dishFinalPrice, it.discountPrice)
                AtomicViewUtils.setTextData(
                    dishDiscountText,
                    ZTextData.Companion.create(
                        ZTextData.Companion,
                        21,
                        it.discountTag,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_blue_400,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        67108604))
            }

            // These lines change the holder's own separator and bottomContainer, not the row, so
            // every V2 bind leaves both hidden before bind's separator check runs.
            separator.visibility = View.GONE
            bottomContainer.visibility = View.GONE
            stepperContainer.visibility = View.VISIBLE
            priceContainer.visibility = View.VISIBLE
            dishDesc.visibility = View.GONE
        }

        // The tags container is hidden when porTags is null or empty.
        if (data.porTags.isNullOrEmpty()) {
            tagsContainer.visibility = View.GONE
        } else {
            tagsContainer.visibility = View.VISIBLE
            data.porTags?.forEach { tag: TagData? ->
                val textSize = tag?.tagText?.font ?: TextSizeData("medium", "100")
                tag?.tagText?.font = textSize
            }
            TagsLayoutHelper.addTags(tagsContainer, data.porTags!!, 2, 0, false, true, null, null, 392)
        }

        // The tag is the key bindPayloads matches against MenuItemPayload.id.
        inflatedView.tag = data.item_id
        return inflatedView
    }

    /**
     * Handles partial updates without rebuilding the rows. V1 only refreshes the card stepper. V2
     * updates the stepper of each row whose tag matches a MenuItemPayload id, and payloads of any
     * other type are ignored.
     */
    fun bindPayloads(data: PreviousOrderRailRVData, payloads: List<Any>) {
        if (data.version == Version.V1) {
            bindStepper(data)
        } else {
            payloads.forEach { payload ->
                when (payload) {
                    is MenuItemPayload -> {
                        // Only the first child with a matching tag is updated. No row is touched
                        // when no child matches, for example when the item sits past maxLimit and
                        // never got a row.
                        itemContainer.children.firstOrNull { it.tag == payload.id }?.run {
                            // The second argument is true here, while createItemView passes false
                            // when it first sets a row's count.
                            this.findViewById<ZStepper>(R.id.dish_stepper)?.setCount(payload.qty, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The card stepper shows 1 when the rail's items are added and 0 otherwise. It is disabled
     * when isActionDisabled equals 1 and hidden when there is no buttonData.
     */
    fun bindStepper(railData: PreviousOrderRailRVData) {
        stepper?.setCount(if (railData.itemsAdded) 1 else 0)

        if (railData.buttonData?.isActionDisabled == 1) {
            stepper?.disable()
        } else {
            stepper?.enable()
        }

        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrementClicked() {
                // The disabled check reads the rail passed to bindStepper, but the items sent out
                // come from the holder's current railData. Nothing is sent if railData is null.
                this@PreviousOrderViewHolder2.railData?.takeIf { railData.buttonData?.isActionDisabled != 1 }
                        ?.let { listener.onPreviousOrderRemoveClicked(it.porItems, null) }

            }

            // Clicks on a disabled stepper are ignored.
            override fun onDisabledClicked() {}

            override fun onIncrementClicked() {
                // Add works the same way as remove: the whole porItems list is sent with a null
                // tracking value.
                this@PreviousOrderViewHolder2.railData?.takeIf { railData.buttonData?.isActionDisabled != 1 }
                        ?.let { listener.onPreviousOrderAddClicked(it.porItems, null) }

            }
        })

        // Runs after the listener is attached, and bind's separator check depends on the
        // visibility it sets.
        if (railData.buttonData == null) {
            stepper?.visibility = View.GONE
        } else {
            stepper?.visibility = View.VISIBLE
        }
    }


    /**
     * The whole-order pair is called from bindStepper with all porItems and a null tracking value.
     * The per-item pair takes a single MenuItemData with a position, and add can also take an
     * optional OrderItem.
     */
    interface PreviousOrderListener {
        fun onPreviousOrderAddClicked(items: List<OrderItem>, tracking: String?)
        fun onPreviousOrderRemoveClicked(items: List<OrderItem>, tracking: String?)

        fun onPreviousOrderItemAddClicked(item: MenuItemData, orderItem: OrderItem?, position: Int)
        fun onPreviousOrderItemRemoveClicked(item: MenuItemData, position: Int)
    }

}
