/*
 * Holds a SectionHeaderType5Data and shows the view only while it has one. currentData has a
 * public setter, so assigning it directly skips the visibility change that setData makes.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The section header type 5; a tap on its right button goes to [interaction]. */
class ZSectionHeaderType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onRightButtonInteracted(buttonData: ButtonData?)
    }

    var interaction: Interaction? = null

    var currentData: SectionHeaderType5Data? = null

    fun setData(data: SectionHeaderType5Data?) {
        currentData = data
        // Null data hides the view with GONE, so it takes no space.
        visibility = if (data == null) GONE else VISIBLE
    }
}
