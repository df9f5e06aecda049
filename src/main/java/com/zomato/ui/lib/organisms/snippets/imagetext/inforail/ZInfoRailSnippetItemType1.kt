package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/** One item of the info rail; a tap goes to the listener held in [ref]. */
class ZInfoRailSnippetItemType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var ref: WeakReference<Listener>? = null

    interface Listener {
        fun onItemClicked(data: RailItemsData)
    }
}
