package com.library.zomato.ordering.fab

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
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

    val uiHandler = Handler(Looper.getMainLooper())

    /** The expanding list, its adapter and layout manager; null until [setData] gives it sections. */
    var adapter: UniversalAdapter? = null
        private set
    var layoutManager: LinearLayoutManager? = null
        private set
    var fabPopup: FabPopup? = null
        private set

    private val buttonView = TextView(context).apply { setText(R.string.menu_fab_title) }

    init {
        addView(buttonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        // The button expands the section list, and collapses it when it is expanded.
        buttonView.setOnClickListener {
            val popup = fabPopup ?: return@setOnClickListener
            if (popup.isExpanded) popup.collapse() else popup.expand()
        }
    }

    /** Lists [items] above the button; picks and taps reach [listener] after the list has collapsed. */
    fun setData(items: List<MenuFab.FabListData>, listener: MenuFabHost.FabListener?) {
        fabPopup?.let { removeView(it.recyclerView) }
        val manager = LinearLayoutManager(context)
        val fabAdapter = UniversalAdapter(listOf(MenuFabListRenderer(MenuFabViewListener(this, listener))))
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = fabAdapter
            visibility = GONE
        }
        addView(list, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        fabAdapter.setItems(items)
        adapter = fabAdapter
        layoutManager = manager
        fabPopup = FabPopup(list)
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
