package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A column of [Strip]s of which one is checked at a time: a strip that gets checked unchecks the one checked before.
 * The listener hears the uncheck first, then the check, each with the strip's check id.
 */
class ZCheckableStripRadioGroupV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** A checkable strip of the group; it tells the group when its check changes. */
    interface Strip : Checkable {
        val checkId: Int
        fun setOnStripCheckedChangeListener(listener: ((Strip, Boolean) -> Unit)?)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: ZCheckableStripRadioGroupV2, checkableId: Int, isChecked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private val stripListener: (Strip, Boolean) -> Unit = { strip, isChecked ->
        if (isChecked) {
            strips().filter { it !== strip && it.isChecked }.forEach { it.isChecked = false }
        }
        onCheckedChangeListener?.onCheckedChanged(this, strip.checkId, isChecked)
    }

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? Strip)?.setOnStripCheckedChangeListener(stripListener)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        (child as? Strip)?.setOnStripCheckedChangeListener(null)
    }

    private fun strips(): List<Strip> = (0 until childCount).mapNotNull { getChildAt(it) as? Strip }
}
