package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * One option of a stepper customisation group: its name, its price (or the out-of-stock line) and
 * a stepper showing how many times it is taken. The stepper's taps reach [listener] through
 * [StepperActionHandler]; the count changes when the sheet binds the option again.
 */
class MenuCustomisationHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: CustomisationListener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface CustomisationListener {
        fun onCloseRequested()
        fun onLimitReached(item: MenuCustomisationModel, limitType: StepperAdditionLimitType?, value: Int?)
        fun onItemRemoved(item: MenuCustomisationModel)
        fun onItemAdded(item: MenuCustomisationModel)
        fun onPrefixImageClicked(placeholder: ImageData?, item: MenuCustomisationModel?)

        /** A step up on the option's stepper adds the option once more. */
        fun onItemIncremented(item: MenuCustomisationModel) = onItemAdded(item)

        /** A step down takes the option once less. */
        fun onItemDecremented(item: MenuCustomisationModel, limitType: StepperAdditionLimitType?, value: Int?) = onItemRemoved(item)

        fun onStepperClick(item: MenuCustomisationModel) {}
        fun onDisabledStepperClick() {}
        fun onCustomisationClicked() {}
    }

    var customisationStripData: StepperCustomisationStripData? = null
        private set

    private val nameView = ZTextView(context)
    private val priceView = ZTextView(context)
    private val stepper = ZStepper(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(nameView)
            addView(priceView)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(stepper, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: StepperCustomisationStripData) {
        customisationStripData = data
        val item = data.menuItem
        nameView.text = item.name
        val unavailable = data.isOutOfStock || data.isItemDisabled
        priceView.text = when {
            unavailable -> data.outOfStockConfig?.itemSubtitle?.text.orEmpty()
            item.price > 0.0 -> ZUtil.formatPrice(data.currency, item.price, data.isCurrencySuffix)
            else -> ""
        }
        stepper.setCount(item.quantity)
        if (unavailable) stepper.disable() else stepper.enable()
        stepper.setStepperInterface(StepperActionHandler(this, listener, item, data))
    }

    companion object {
        /** The option as the sheet gets it at a tap: picked while its stepper counts one or more. */
        @JvmStatic
        fun buildModel(owner: MenuCustomisationHelper, menuItem: ZMenuItem, data: StepperCustomisationStripData?): MenuCustomisationModel {
            val strip = owner.customisationStripData ?: data
            return MenuCustomisationModel(menuItem, strip?.menuGroup, strip?.currency, strip?.isCurrencySuffix == true,
                owner.stepper.count > 0, true)
        }
    }
}
