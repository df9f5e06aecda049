package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.zimageloader.ZImageLoader

/**
 * A dish row of the cart (layout cart_order_item): name, picked customisations, total price, image
 * and a stepper that changes the quantity through [editListener]. [colorConfig] tints the name and
 * the description; a compact row shows no image.
 */
open class CartItemViewHolder(
    itemView: View,
    @JvmField val editListener: CartItemEditListener?,
    private val colorConfig: MenuItemColorConfig? = null,
    private val isCompact: Boolean = false
) : RecyclerView.ViewHolder(itemView), SwitcherRenderer {

    /** Where a tap on the row's image instruction goes; null while nobody listens. */
    var imageInstructionListener: ImageInstructionListener? = null

    interface ImageInstructionListener {
        fun onImageInstructionClicked(imageData: ImageData)
    }

    /** What the cart screen does when a row's dish changes or is tapped. */
    interface CartItemEditListener {
        fun updateSelectedOrderItems(orderItem: OrderItem, count: Int)
        fun onStepperCountChanged(count: Int)
        fun onIncrementFail(orderItem: OrderItem?, source: String)
        fun onMaxQuantityAdded(title: String, message: String)
        fun isCartMaxCountReached(): Boolean
        fun canItemBeAdded(orderItem: OrderItem): Boolean
        fun addButtonTapped(orderItem: OrderItem, shouldShowCustomized: Boolean)
        fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int)
        fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isFromCart: Boolean)
        fun onClickChangeFreeDishButton(clickAction: ActionItemData?)
    }

    /** The same listener, under the name the row's edit tap reads. */
    val cartItemInteraction: CartItemEditListener?
        get() = editListener

    var cartOrderItemData: CartOrderItemData? = null

    /** The same row data, under the name the image tap reads. */
    val cartItemData: CartOrderItemData?
        get() = cartOrderItemData

    /** Hears a tap on the row's image: the row's dish and its place in the list. */
    fun interface Interaction {
        fun onImageClick(orderItem: OrderItem, position: Int)
    }

    var interaction: Interaction? = null

    val titleTextView: ZTextView? = itemView.findViewById(R.id.cart_item_title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.cart_item_subtitle)
    val descriptionView: ZTextView? = itemView.findViewById(R.id.cart_item_description)
    val priceView: ZTextView? = itemView.findViewById(R.id.cart_item_price)
    val imageView: ImageView? = itemView.findViewById(R.id.cart_item_image)
    val stepper: ZStepper? = itemView.findViewById(R.id.cart_item_stepper)
    val divider: View? = itemView.findViewById(R.id.cart_item_divider)
    val instructionsContainer: ViewGroup? = itemView.findViewById(R.id.cart_item_instructions)

    /** The row's place in the list when it is tapped. */
    fun getItemPosition(): Int = getAdapterPosition()

    open fun bind(cartOrderItemData: CartOrderItemData) = bindOrderItem(cartOrderItemData)

    fun bindOrderItem(data: CartOrderItemData) {
        cartOrderItemData = data
        val orderItem = data.orderItem
        AtomicViewUtils.setTextDataWithOptions(titleTextView, ZTextData.create(type = 23, text = orderItem.item_name,
            color = colorConfig?.nameTextColor, textColorRes = R.color.sushi_grey_900))
        AtomicViewUtils.setTextDataWithOptions(descriptionView, ZTextData.create(type = 22,
            text = MenuCartHelper.getOrderItemDescription(orderItem), color = colorConfig?.descriptionTextColor,
            textColorRes = R.color.sushi_grey_600))
        subtitleView?.setVisibility(View.GONE)
        priceView?.setText(MenuCartUIHelper.getFormattedPrice(orderItem.total_cost, null, false, true))
        divider?.setVisibility(View.VISIBLE)
        instructionsContainer?.setVisibility(View.GONE)
        if (!isCompact && data.isShowImage && !orderItem.imageUrl.isNullOrEmpty()) {
            imageView?.setVisibility(View.VISIBLE)
            ZImageLoader.loadImage(imageView, null, orderItem.imageUrl, null)
        } else {
            imageView?.setVisibility(View.GONE)
        }
        val stepper = stepper ?: return
        stepper.setCount(orderItem.quantity)
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrement() {
                val item = cartOrderItemData?.orderItem ?: return
                if (cartOrderItemData?.isDisableStepper == true || editListener?.canItemBeAdded(item) != true) return
                stepper.setCount(stepper.count + 1)
                editListener.updateSelectedOrderItems(item, stepper.count)
            }

            override fun onDecrement() {
                val item = cartOrderItemData?.orderItem ?: return
                if (cartOrderItemData?.isDisableStepper == true) return
                stepper.setCount(stepper.count - 1)
                editListener?.updateSelectedOrderItems(item, stepper.count)
            }
        })
    }

    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {}
}
