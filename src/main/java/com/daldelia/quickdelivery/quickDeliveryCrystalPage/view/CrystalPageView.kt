package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The order-tracking page's own view; its close button tells [listener]. */
class CrystalPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onCloseClicked()
    }
}
