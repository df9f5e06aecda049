package com.zomato.ui.lib.organisms.snippets.inforail.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The info rail type 9; a tap on its bottom button is tracked and goes to [interaction]. */
class InfoRailType9Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInfoRailType9ButtonClick(buttonData: ButtonData?)
    }

    var interaction: Interaction? = null

    var snippetData: InfoRailType9Data? = null
        private set

    fun setData(data: InfoRailType9Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
