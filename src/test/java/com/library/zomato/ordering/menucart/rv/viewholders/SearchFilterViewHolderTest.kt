package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu's search-and-filter row: a pure-veg menu shows its badge instead of the filters, and a tap on the search pill reaches the menu. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterViewHolderTest {

    @Test
    fun showsThePureVegBadgeAndReportsASearchTap() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = ConstraintLayout(activity).apply {
            addView(LinearLayout(activity).apply {
                id = R.id.search_icon_container
                addView(ZIconFontTextView(activity).apply { id = R.id.search_icon })
                addView(ZTextView(activity).apply { id = R.id.search_text })
            })
            addView(LinearLayout(activity).apply { id = R.id.pure_veg_container })
            addView(ZTextView(activity).apply { id = R.id.menu })
            addView(LinearLayout(activity).apply {
                id = R.id.filters
                addView(ZTouchInterceptRecyclerView(activity).apply { id = R.id.sticky_recycler_view })
            })
        }
        val holder = SearchFilterViewHolder(row, emptyList(), object : SearchFilterViewHolder.SearchFilterListener {
            override fun onSearchBarClicked() {}
            override fun onSearchQueryInteraction(position: Int, data: UniversalRvData?, searchBarContainer: View?, isClicked: Boolean) {
                events.add("search at $position, pure veg ${(data as DishFilterSearchData).pureVeg}, clicked $isClicked, from ${searchBarContainer?.id == R.id.search_icon_container}")
            }
        })
        holder.bind(DishFilterSearchData(pureVeg = true))

        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.pure_veg_container).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.filters).visibility)
        row.findViewById<View>(R.id.search_icon_container).performClick()
        assertEquals(listOf("search at -1, pure veg true, clicked true, from true"), events)
    }
}
