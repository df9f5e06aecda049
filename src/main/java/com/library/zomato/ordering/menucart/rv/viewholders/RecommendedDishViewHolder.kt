/*
 * Renders one recommended-dish card in a RecyclerView and routes its interactions to a
 * RecommendedDishListener. bind stores the item in recommendedItem. The click handlers set up once
 * in init and the stepper listener read that field only when an event fires, so they act on the
 * most recently bound item. bind then fills the stepper, name, prices, image, customisation label,
 * sub-restaurant name and veg/non-veg icon. updateQuantity and updateMaxQuantity apply payload
 * updates without a full rebind.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.zimageloader.ZImageLoader

class RecommendedDishViewHolder(itemView: View, val listener: RecommendedDishListener) :
    RecyclerView.ViewHolder(itemView), SwitcherRenderer {

    private val originalPriceView: ZTextView = itemView.findViewById(R.id.recommended_dish_original_price)
    private val finalPriceView: ZTextView = itemView.findViewById(R.id.recommended_dish_final_unit_price)
    /**
     * The nullable views are optional: findViewById yields null when a layout lacks the id, and
     * every use goes through a safe call.
     */
    private val customizableView: ZTextView? = itemView.findViewById(R.id.customizable_text)
    private val dishNameView: ZTextView = itemView.findViewById(R.id.dish_name)
    private val subResView: ZTextView? = itemView.findViewById(R.id.dish_sub_res)
    private val imageView: ImageView? = itemView.findViewById(R.id.image_view)
    private val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    private val vegNonVegIconView: ImageView? = itemView.findViewById(R.id.veg_non_veg_icon)

    /**
     * Set by bind and read later by the stepper listener and click handlers; it stays null until
     * the first bind.
     */
    var recommendedItem: MenuRecommendedItemDataV2? = null

    init {
        AtomicViewUtils.setRoundedBackground(
            view = itemView,
            bgColor = ContextCompat.getColor(itemView.context, R.color.sushi_white),
            cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
            borderColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
            borderWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_seven)
        )
        // Clips child views to the rounded outline so the image cannot draw over the corners.
        itemView.clipToOutline = true
        // Adds strike-through to the existing flags rather than replacing them, so the original
        // price reads as crossed out.
        originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        stepper?.setStepperInterface(RecommendedDishStepperListener(this))
        itemView.setOnClickListener {
            listener.onItemClicked(recommendedItem)
        }
        imageView?.setOnClickListener {
            listener.onSwitchClicked(recommendedItem)
        }
    }

    fun bind(recommendedItemDataV2: MenuRecommendedItemDataV2) {
        recommendedItem = recommendedItemDataV2
        val qty: Int
        // A missing maxQuantity becomes Int.MAX_VALUE, so the stepper has no effective cap.
        val maxQty: Int = recommendedItem?.maxQuantity ?: Int.MAX_VALUE
        // When the stepper is disabled the count shown is forced to 0. For example, an item with
        // count 3 and stepperEnabled false shows 0.
        val disable = !recommendedItemDataV2.stepperEnabled
        if (disable) {
            qty = 0
        } else {
            qty = recommendedItem?.count ?: 0
        }
        val stepperBuilder = ZStepper.Builder(stepper)
        stepperBuilder.disabled = disable
        stepperBuilder.count = qty
        stepperBuilder.maxCount = maxQty
        stepperBuilder.build()
        AtomicViewUtils.setTextOrGone(dishNameView, recommendedItem?.name)
        AtomicViewUtils.setTextDataOrGone(
            originalPriceView,
            ZTextData.Companion.create(
                13,
                MenuCartUIHelper.getOriginalPriceText(recommendedItem),
                textColorId = R.color.sushi_grey_700
            )
        )
        AtomicViewUtils.setTextOrGone(finalPriceView, MenuCartUIHelper.getFinalUnitPriceText(recommendedItem))

        // Both branches below load something into the view, so it is made visible unconditionally
        // first.
        imageView?.visibility = View.VISIBLE
        if (!recommendedItem?.imageUrl.isNullOrEmpty()) {
            ZImageLoader.loadImage(imageView, null, recommendedItem?.imageUrl, null)
        } else {
            ZImageLoader.loadImageResource(
                imageView,
                null,
                R.drawable.img_placeholder,
                0,
                null,
                Int.MIN_VALUE + 1,
                Int.MIN_VALUE + 1,
                null
            )
        }

        if (recommendedItemDataV2.customizable) {
            customizableView?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so card layout stays the same
            // whether or not the dish is customizable.
            customizableView?.visibility = View.INVISIBLE
        }

        recommendedItemDataV2.subResInfo?.let {
            subResView?.visibility = View.VISIBLE
            subResView?.text = it.name
        } ?: run {
            subResView?.visibility = View.GONE
        }


        recommendedItemDataV2.primarySlugTagData?.imageData?.let {
            AtomicViewUtils.setImageData(vegNonVegIconView, it)
            vegNonVegIconView?.visibility = View.VISIBLE
        } ?: run {
            vegNonVegIconView?.visibility = View.GONE
        }
    }

    /**
     * Position and price are converted to strings for the callback. Nothing is reported if no item
     * is bound.
     */
    fun reportDishVisible() {
        recommendedItem?.let {
            listener.onDishVisible(
                it.id,
                it.positionInRecommendationList.toString(),
                it.price.toString(),
                it.menuItemForWhichItIsRecommended,
                recommendedItem
            )
        }
    }

    /**
     * Only the stepper's cap changes; recommendedItem.maxQuantity is left as is, so a later bind
     * restores the item's own value.
     */
    fun updateMaxQuantity(payload: MenuItemMaxQuantityAllowedPayload) {
        stepper?.setMaxCount(payload.maxQuantity)
    }

    fun updateQuantity(menuItemPayload: MenuItemPayload) {
        // The count is written into the item too, so a later bind shows the same quantity. With no
        // item bound the stepper falls back to 0.
        recommendedItem?.count = menuItemPayload.qty
        stepper?.setCount(recommendedItem?.count ?: 0, true)
    }

    /**
     * Fires on every attach, so a card scrolled back into view reports onItemViewed again.
     */
    override fun onAttachToWindow() {
        recommendedItem?.let {
            listener.onItemViewed(it)
        }
    }

    override fun onDetachFromWindow() {
    }

    /**
     * Adds onDishVisible to the inherited callbacks. addItem, removeItem, onItemClicked,
     * onSwitchClicked, onMaxQuantityReached and onItemViewed are used through this type but not
     * declared here.
     */
    interface RecommendedDishListener : CalorieInfoVH.ItemActionListener {
        fun onDishVisible(
            id: String,
            positionInList: String,
            price: String,
            menuItemForWhichItIsRecommended: String?,
            item: MenuItemData?
        )
    }
}
