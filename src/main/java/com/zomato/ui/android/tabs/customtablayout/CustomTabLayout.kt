package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The menu page's row of tabs; its host hears taps through [TabClickListener]. */
class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface TabClickListener {
        /** The tab at [pos], already selected, was tapped again. */
        fun onTabReselected(pos: Int)
    }

    /** The tab shown selected: the one whose name is this id. */
    private var selectedTabId: String? = null

    /** The tabs the row shows, in order. */
    var tabs: List<CustomTabLayoutData> = emptyList()
        private set

    /** Marks the tab with id [tabId] selected (also in a row that [updateTabLayout] fills later). */
    fun setSelectedToTabWithId(tabId: String?) {
        selectedTabId = tabId
        showSelection()
    }

    /** Shows [items] as the row's tabs, each with its name and count; a tap on the selected one tells the host. */
    fun updateTabLayout(items: List<CustomTabLayoutData>, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        tabs = items
        removeAllViews()
        items.forEach { item ->
            val tab = TextView(context)
            tab.text = if (item.tabCount != null) "${item.tabName.orEmpty()} (${item.tabCount})" else item.tabName.orEmpty()
            tab.setOnClickListener {
                if (item.tabName == selectedTabId) (context as? TabClickListener)?.onTabReselected(item.index)
                setSelectedToTabWithId(item.tabName)
            }
            tab.isEnabled = isEnabled
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        showSelection()
    }

    /** Sets the row up with the tabs [items] the server laid out, when it sent any. */
    fun setup(items: List<CustomTabLayoutData>?) {
        items?.let { updateTabLayout(it, false) }
    }

    /** Lets the user tap the tabs ([enabled]) or not. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }

    /** Paints the row's background [color]. */
    fun setTabLayoutBackgroundColor(color: ColorData) {
        AtomicViewUtils.getColorFromData(context, color)?.let { setBackgroundColor(it) }
    }

    private fun showSelection() {
        tabs.forEachIndexed { position, item ->
            val selected = item.tabName == selectedTabId
            (getChildAt(position) as? TextView)?.let {
                it.isSelected = selected
                it.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }
}
