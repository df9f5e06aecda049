package com.zomato.ui.atomiclib.molecules

import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip

/** Padding in px around the strip's radio button; null keeps a side as it is. */
fun SushiCheckableStrip.setCompoundPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    compoundButton.setPadding(
        left ?: compoundButton.paddingLeft,
        top ?: compoundButton.paddingTop,
        right ?: compoundButton.paddingRight,
        bottom ?: compoundButton.paddingBottom,
    )
}

object CheckableStripExtensions {

    /** Margins in px before and after the strip's texts. */
    @JvmStatic
    fun setTextMargins(strip: SushiCheckableStrip, start: Int, end: Int) {
        val params = strip.textContainer.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
        params.marginStart = start
        params.marginEnd = end
        strip.textContainer.layoutParams = params
    }
}
