package com.library.zomato.ordering.fab

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The menu's floating button whose section list expands in place above it ([fabPopup]); a pick collapses the
 * list before the page hears of it.
 */
class MenuFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * What the menu button's click listeners reach on the screen that shows it: the button
     * ([fabButton], also [fabView]) and its title, the overlay behind the open menu, the menu's
     * container and the view it lines up with, and opening the menu (animated or not).
     */
    interface Callbacks {
        val fabButton: View
        val fabView: View
            get() = fabButton
        val fabTitle: TextView
        val overlayView: View
        val menuContainer: View
        val anchorView: View?
        val closeClickListener: View.OnClickListener
        val isAnimationEnabled: Boolean

        /** The menu's section list, whose height animates as the menu opens and closes. */
        val collapsibleView: View

        fun onFabClicked(source: Any?)

        fun setExpandedState(expanded: Boolean)

        fun showMenuAnimated(show: Boolean)

        fun showMenu(show: Boolean, onShown: Runnable?)
    }

    val uiHandler = Handler(Looper.getMainLooper())

    /** The expanding list, its adapter and layout manager; null until the list is given sections. */
    var adapter: UniversalAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var fabPopup: FabPopup? = null

    private val buttonView = TextView(context).apply { setText(R.string.menu_fab_title) }

    init {
        addView(buttonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        // The button expands the section list, and collapses it when it is expanded.
        buttonView.setOnClickListener {
            val popup = fabPopup ?: return@setOnClickListener
            if (popup.isExpanded) popup.collapse() else popup.expand()
        }
    }

    /** The section list that expands in place above the button. */
    class FabPopup(val recyclerView: RecyclerView) {
        val isExpanded: Boolean get() = recyclerView.visibility == VISIBLE

        fun expand() {
            recyclerView.visibility = VISIBLE
        }

        fun collapse() {
            recyclerView.visibility = GONE
        }

        /** Collapses the list, then runs [action]. */
        fun collapseThen(action: Runnable) {
            collapse()
            action.run()
        }
    }
}
