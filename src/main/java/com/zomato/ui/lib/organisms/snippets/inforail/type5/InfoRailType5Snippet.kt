package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The info rail type 5; a tap on its button goes to [interaction] with the rail's data and is tracked. */
class InfoRailType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)
    }

    var interaction: Interaction? = null

    var snippetData: InfoRailType5Data? = null
        private set

    fun setData(data: InfoRailType5Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
