package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A column of [SushiCheckableStrip]s (added directly or inside a wrapper view) of which one is
 * checked at a time. A tap that checks a strip unchecks the one checked before; the listener hears
 * the uncheck first, then the check, each with the strip's id. Checks set from code are not
 * reported.
 */
open class CheckableRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(radioGroup: CheckableRadioGroup, position: Int, isChecked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private val stripListener = object : SushiCheckableStrip.OnCheckedChangeWidgetListener {
        override fun onCheckedChanged(strip: SushiCheckableStrip, isChecked: Boolean) {
            if (isChecked) {
                strips().filter { it !== strip && it.isChecked }.forEach {
                    it.isChecked = false
                    onCheckedChangeListener?.onCheckedChanged(this@CheckableRadioGroup, it.id, false)
                }
            }
            onCheckedChangeListener?.onCheckedChanged(this@CheckableRadioGroup, strip.id, isChecked)
        }
    }

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        findStrip(child)?.setOnCheckedChangeWidgetListener(stripListener)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        findStrip(child)?.setOnCheckedChangeWidgetListener(null)
    }

    private fun strips(): List<SushiCheckableStrip> = (0 until childCount).mapNotNull { findStrip(getChildAt(it)) }

    private fun findStrip(view: View?): SushiCheckableStrip? = when (view) {
        is SushiCheckableStrip -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findStrip(view.getChildAt(it)) }
        else -> null
    }
}
