/*
 * setData rebuilds every child, one TipPillMolecule per option, and keeps the options in pills so
 * a tap finds its option by index. A tap sets isSelected on the option objects and rebinds the
 * matching children, unless increment logic is on, then tells the listener. The increment flag
 * only affects later taps, not the current rendering.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillMolecule

/**
 * The row of tip pills. A tap selects that pill alone and tells [cartRiderTipOptionViewListener];
 * with increment tipping on, pills stay unselected, since each tap adds its amount again.
 */
class CartRiderTipOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface CartRiderTipOptionViewListener {
        fun onTipPillSelected(data: ZTipPillViewData, position: Int)
    }

    var cartRiderTipOptionViewListener: CartRiderTipOptionViewListener? = null

    /** The pills are this view's own children. */
    val tipPillContainer: LinearLayout
        get() = this

    private var isIncrementTipLogicEnabled = false
    private var pills: List<ZTipPillViewData> = emptyList()

    init {
        orientation = HORIZONTAL
    }

    fun setIsIncrementTipLogicEnabled(enabled: Boolean) {
        isIncrementTipLogicEnabled = enabled
    }

    /**
     * Mutates the passed options' isSelected; a selectedIndex outside the list, such as -1, leaves
     * every pill unselected.
     */
    fun setData(data: List<ZTipPillViewData>, selectedIndex: Int) {
        pills = data
        removeAllViews()
        data.forEachIndexed { index, pill ->
            pill.isSelected = index == selectedIndex
            val pillView = TipPillMolecule(context)
            pillView.setData(pill)
            pillView.setOnClickListener { onPillTapped(index) }
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.marginEnd = AtomicViewUtils.dpToPx(8, context)
            addView(pillView, params)
        }
    }

    private fun onPillTapped(position: Int) {
        // A position past the current list returns without telling the listener.
        val tapped = pills.getOrNull(position) ?: return
        if (!isIncrementTipLogicEnabled) {
            // Relies on child order matching pills, which holds because setData adds one child per
            // option in order.
            pills.forEachIndexed { index, pill ->
                pill.isSelected = index == position
                (getChildAt(index) as? TipPillMolecule)?.setData(pill)
            }
        }
        cartRiderTipOptionViewListener?.onTipPillSelected(tapped, position)
    }
}
