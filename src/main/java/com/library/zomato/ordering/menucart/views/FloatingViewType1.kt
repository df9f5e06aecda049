package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.tabbed.data.FloatingViewType1Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A floating view of type 1: shows [data]'s title and hands its click action to [interaction] when tapped. New
 * data is drawn on the next frame ([runDeferredUpdate]), once the view is attached.
 */
class FloatingViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var interaction: FloatingViewInteraction? = null

    private val titleView = ZTextView(context).also { addView(it) }

    var data: FloatingViewType1Data? = null
        set(value) {
            field = value
            post { runDeferredUpdate(this) }
        }

    init {
        setOnClickListener { interaction?.onFloatingViewClicked(data?.clickAction) }
    }

    companion object {
        /** Draws the view's current data: its title, and the view hides without data. */
        @JvmStatic
        fun runDeferredUpdate(view: FloatingViewType1) {
            val data = view.data
            view.visibility = if (data == null) GONE else VISIBLE
            AtomicViewUtils.setTextData(view.titleView, data?.title)
        }
    }
}
