/*
 * A horizontal row built in code: a title stretched across the free width and a button at its end.
 * setData stores the data and fills both views. The stored data is what both click listeners pass
 * to interaction, so taps do nothing until data is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The delivery-instructions row: its title, and the button at the top right; taps go to [interaction]. */
class CartDeliveryInstructionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CartDeliveryInstructionListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CartDeliveryInstructionData> {

    /** The name some callers give [interaction]. */
    val listener: CartDeliveryInstructionListener? get() = interaction

    /** The row's own views: the row itself holds the title, the button and the instructions. */
    class Binding(val container: LinearLayout?, val instructionsContainer: LinearLayout? = container)

    /**
     * Both container and instructionsContainer point at this row itself.
     */
    val binding = Binding(this)

    private val title = ZTextView(context)
    private val topRightButton = ZButton(context)
    /**
     * Null until setData; setData(null) also makes both taps no-ops.
     */
    private var data: CartDeliveryInstructionData? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_12, context)
        setPadding(padding, padding, padding, padding)
        // Width 0 with weight 1 gives the title whatever width the button, wrapped to its content,
        // leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(topRightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { data?.let { interaction?.onCartDeliveryInstructionSnippetClicked(it) } }
        // The button has its own listener, so a button tap reports only the button callback, not
        // the row one.
        topRightButton.setOnClickListener {
            data?.let { interaction?.onCartDeliveryInstructionButtonClicked(it, it.topRightButton?.clickAction) }
        }
    }

    override fun setData(data: CartDeliveryInstructionData?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.title)
        topRightButton.setButtonData(data?.topRightButton)
    }
}
