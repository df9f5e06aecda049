package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import com.application.zomato.databinding.ResMenuCartBinding
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.stepper.StepperColorConfig
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.ZImageTagView
import java.math.BigDecimal

/**
 * How the menu and cart screens show prices and update their rows.
 */
object MenuCartUIHelper {

    /** The menu's food tags ([foodTags]) that [item] carries, by tag id or by label. */
    private fun itemFoodTags(item: ZMenuItem, foodTags: List<FoodTag>?): List<FoodTag> =
        foodTags.orEmpty().filter { item.tags?.contains(it.id) == true || item.pillTagLabels?.contains(it.name) == true }

    /** The slug tag of [item]'s row: its first food tag that shows a tag, else [defaultTag]. */
    fun getItemTagData(item: ZMenuItem, foodTags: List<FoodTag>?, defaultTag: TagData?): TagData? =
        itemFoodTags(item, foodTags).firstNotNullOfOrNull { it.tagData } ?: defaultTag

    /** The tags of [item]'s food tags, in the menu's order. */
    fun getFoodTagsData(item: ZMenuItem, foodTags: List<FoodTag>?): List<TagData> =
        itemFoodTags(item, foodTags).mapNotNull { it.tagData }

    /**
     * A price with its currency. With [removeTrailingZeros] a whole amount shows no decimals
     * ("₹120"); otherwise two ("₹120.00").
     */
    @JvmStatic
    /** The radius (px) of the rounded top of the menu sheet under the restaurant page's header. */
    val cornerRadius: Float
        get() = ResourceUtils.getDimension(R.dimen.sushi_spacing_base) * 2

    fun getFormattedPrice(price: Double, currency: String?, isCurrencySuffix: Boolean, removeTrailingZeros: Boolean): String {
        if (removeTrailingZeros) return ZUtil.formatPrice(currency, price, isCurrencySuffix)
        val amount = String.format(java.util.Locale.US, "%.2f", price)
        val symbol = currency ?: ""
        return if (isCurrencySuffix) "$amount $symbol" else symbol + amount
    }

    /** Whether the cart opens as a half sheet (cart config mode "half_sheet") rather than as a full page. */
    @JvmStatic
    fun isHalfSheetCart(cartConfigMode: String?): Boolean = cartConfigMode == "half_sheet"

    /** An amount as a plain number for a request parameter: 120.0 gives "120", 120.5 "120.5". */
    @JvmStatic
    fun formatAmount(amount: Double): String = BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()

    /** Rebinds the rows [recyclerView] shows now, or every row when it shows none yet. */
    @JvmStatic
    fun refreshItems(recyclerView: RecyclerView?, adapter: UniversalAdapter?) {
        adapter ?: return
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        val first = manager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (manager == null || first == RecyclerView.NO_POSITION) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else {
            adapter.notifyItemRangeChanged(first, manager.findLastVisibleItemPosition() - first + 1)
        }
    }

    /** Hands [payload] to the row whose snippet has the identification id [id], if it is listed. */
    @JvmStatic
    fun notifyItemWithId(adapter: UniversalAdapter?, id: String?, payload: Any?) {
        if (adapter == null || id == null) return
        val index = adapter.items.indexOfFirst { (it as? IdentificationDataProvider)?.identificationData?.id == id }
        if (index >= 0) adapter.notifyItemChanged(index, payload)
    }

    /** The same as [notifyItemWithId]: the snippet with the id gets the payload. */
    @JvmStatic
    fun notifySnippetPayload(adapter: UniversalAdapter?, snippetId: String?, payload: Any?) {
        notifyItemWithId(adapter, snippetId, payload)
    }

    /** The two buttons of the keyboard footer: cancel and save the edit. */
    @JvmStatic
    fun getKeyboardFooterData(): Pair<ButtonData?, ButtonData?> = Pair(
        ButtonData().apply { text = ResourceUtils.getString(R.string.cancel) },
        ButtonData().apply { text = ResourceUtils.getString(R.string.save) },
    )

    /** A cart dish's cooking instructions, blank ones dropped, and the same joined one to a line. */
    @JvmStatic
    fun getItemInstructionsData(itemInstructions: List<String>?): Pair<List<String>, String> {
        val instructions = itemInstructions.orEmpty().map { it.trim() }.filter { it.isNotEmpty() }
        return Pair(instructions, instructions.joinToString("\n"))
    }

    /** A text view that lists [instructions], one to a line. */
    @JvmStatic
    fun getInstructionsView(context: Context, instructions: List<String>): View =
        ZTextView(context).apply {
            AtomicViewUtils.setTextDataWithOptions(this, ZTextData.create(type = 12,
                text = getItemInstructionsData(instructions).second, textColorRes = R.color.sushi_grey_600))
        }

    /** What an offer takes off: a percentage offer's percentage, an absolute offer's amount, else 0. */
    @JvmStatic
    fun getOfferDiscountValue(offer: BaseOfferData?): Double = when (offer) {
        is PercentageOffer -> offer.discountPercentage
        is AbsoluteOffer -> offer.discountAmount
        else -> 0.0
    }

    /** The price a dish had before its discount, struck through beside the price; none without a discount. */
    @JvmStatic
    fun getOriginalPriceText(item: MenuItemData?): TextData? {
        if (item == null || item.discountPrice.isNullOrBlank()) return null
        return TextData(getFormattedPrice(item.price, item.currency, false, true))
    }

    /** What one of the dish costs now: its discounted price where it has one, else its price. */
    @JvmStatic
    fun getFinalUnitPriceText(item: MenuItemData?): String? {
        if (item == null) return null
        return item.discountPrice?.takeIf { it.isNotBlank() } ?: getFormattedPrice(item.price, item.currency, false, true)
    }

    /**
     * Whether one more of [item] may be added to [group]: the group's limit and its most when the
     * options taken already fill it (a most of 0 is no limit), else no limit and no value.
     */
    @JvmStatic
    fun getAdditionLimitData(group: ZMenuGroup, item: ZMenuItem): Pair<StepperAdditionLimitType?, Int?> {
        val taken = group.items.orEmpty().sumOf { it.quantity }
        return if (group.max > 0 && taken >= group.max) Pair(StepperAdditionLimitType.GROUP_MAX, group.max) else Pair(null, null)
    }

    /**
     * The title of a dish row of a previous-order card: V1 rows name the quantity too ("2 x Dal
     * Makhani"); V2 rows, which have their own stepper, only the dish.
     */
    @JvmStatic
    fun getOrderItemTitle(version: Version?, item: OrderItem): String =
        if (version == Version.V2) item.item_name.orEmpty() else "${item.quantity} x ${item.item_name.orEmpty()}"

    /**
     * The background of the last option of a group shown collapsed: white, rounded at the bottom
     * corners.
     */
    @JvmStatic
    val collapsedItemBackground: Drawable
        get() {
            val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            return GradientDrawable().apply {
                setColor(ResourceUtils.getColor(R.color.sushi_white))
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            }
        }

    /** The background of a group's last option strip: the collapsed option's. */
    @JvmStatic
    val lastStripBackground: Drawable
        get() = collapsedItemBackground

    /**
     * The tag shown above a customisation option, at the side of the option's texts (the start when
     * [reverseLayout], else after the radio button); faded when the option can't be picked.
     */
    @JvmStatic
    fun getCustomisationTagView(tag: TagData, inflater: LayoutInflater, parent: ViewGroup, reverseLayout: Boolean, isEnabled: Boolean): View =
        ZTag(inflater.context).apply {
            setTagData(tag)
            val start = ResourceUtils.getDimensionPixelOffset(if (reverseLayout) R.dimen.sushi_spacing_page_side else R.dimen.sushi_spacing_loose)
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = start }
            alpha = if (isEnabled) 1f else 0.5f
        }

    /**
     * A rating shown as a tag ("tag_v2"): the value with one decimal in [font], after [prefixIcon],
     * on [bgColor] (green 500 when none) in [textColor] (white when none).
     */
    fun getTagRatingSnippetData(rating: Double?, bgColor: ColorData?, textColor: ColorData?, font: TextSizeData?, prefixIcon: IconData?): RatingSnippetItemData =
        RatingSnippetItemData("tag_v2", RatingData(
            value = rating,
            tagText = TextData(rating?.let { String.format(java.util.Locale.US, "%.1f", it) }, textColor ?: ColorData("white", "500"), font, prefixIcon),
            tagColorData = bgColor ?: ColorData("green", "500"),
        ))

    /** The line under a hero-rail dish's name: the text of its veg/non-veg (slug) tag. */
    @JvmStatic
    fun getItemSubtitleData(item: MenuItemData): TextData? = item.primarySlugTagData?.tagText

    /**
     * Paints [stepper] in the active colours of [config] (text, icons twice, border, fill) when all four resolve;
     * else the stepper keeps its own colours.
     */
    @JvmStatic
    fun setStepperColors(context: Context, stepper: ZStepper?, config: StepperColorConfig?) {
        val active = config?.activeStateColorConfig ?: return
        val text = AtomicViewUtils.getColorFromData(context, active.textColor) ?: return
        val icon = AtomicViewUtils.getColorFromData(context, active.iconColor) ?: return
        val border = AtomicViewUtils.getColorFromData(context, active.borderColor) ?: return
        val bg = AtomicViewUtils.getColorFromData(context, active.bgColor) ?: return
        stepper?.setStepperColors(text, icon, icon, border, bg)
    }

    /** Shows the first of [tags] in [view]; without one the view is hidden. */
    fun setSecondaryInfoTag(view: ZImageTagView, tags: List<TagData>?) {
        val tag = tags?.firstOrNull()
        if (tag == null) view.visibility = View.GONE else view.setTagData(tag)
    }

    /**
     * The cart's delivery-location strip built from [snippetData] for [addressResult]: its address alias over its
     * address line, and a [changeText] button that runs [changeClickAction] (none: the screen handles the tap).
     */
    fun createCartLocationData(
        snippetData: BottomStickySnippetData,
        addressResult: AddressResultModel,
        changeText: String?,
        changeClickAction: ActionItemData?,
    ): CartLocationData = CartLocationData(
        snippetData = snippetData,
        title = addressResult.userAddress?.alias,
        subtitle = addressResult.userAddress?.addressText,
        primaryaction = ButtonData().apply {
            text = changeText
            clickAction = changeClickAction
        },
    )

    /**
     * The restaurant page's top snippet came into or went out of sight ([topSnippetVisible]): the cart's bar
     * shows only while the snippet is out of sight and the cart may show ([shouldShowCart]).
     */
    fun onTopSnippetVisibilityChanged(binding: ResMenuCartBinding?, shouldShowCart: Boolean, topSnippetVisible: Boolean?) {
        binding?.cartLayout?.visibility = if (shouldShowCart && topSnippetVisible != true) View.VISIBLE else View.GONE
    }
}
