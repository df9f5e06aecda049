/*
 * Runs the holder over a hand-built ConstraintLayout that carries each view id it reads: the
 * search container with its icon and text, the pure-veg container, the menu label, and the filters
 * box around a ZTouchInterceptRecyclerView. The first test binds a pure-veg row with no renderers
 * and taps the search container. The second passes a DishTypeTagVR renderer, binds three filters
 * and lays the row out so the recycler view creates its pills. Listener calls are turned into
 * strings or filter ids, so each test compares the whole sequence in one check.
 */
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
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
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
        // The renderer list is empty because this test checks only the pure-veg case, where no
        // filter pills are shown.
        val holder = SearchFilterViewHolder(row, emptyList(), object : SearchFilterViewHolder.SearchFilterListener {
            override fun onSearchBarClicked() {}
            override fun onSearchQueryInteraction(position: Int, data: UniversalRvData?, searchBarContainer: View?, isClicked: Boolean) {
                // The string records the position, the pureVeg flag read back from the passed
                // data, the click flag, and whether the passed container is the search icon
                // container, so one comparison checks all four.
                events.add("search at $position, pure veg ${(data as DishFilterSearchData).pureVeg}, clicked $isClicked, from ${searchBarContainer?.id == R.id.search_icon_container}")
            }
        })
        holder.bind(DishFilterSearchData(pureVeg = true))

        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.pure_veg_container).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.filters).visibility)
        row.findViewById<View>(R.id.search_icon_container).performClick()
        // The expected position is -1; this holder belongs to no RecyclerView adapter. "from true"
        // shows the tapped search container itself is the view handed to the listener.
        assertEquals(listOf("search at -1, pure veg true, clicked true, from true"), events)
    }

    /** With three filters the row drops the menu label and lists a pill a filter through the dish-tag renderer; a pill's tap reaches the menu. */
    @Test
    fun listsTheFiltersAsPillsAndReportsAPillTap() {
        val tapped = mutableListOf<String?>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The recycler view is kept in a variable so its children can be counted and tapped after
        // layout.
        val strip = ZTouchInterceptRecyclerView(activity).apply { id = R.id.sticky_recycler_view }
        val row = ConstraintLayout(activity).apply {
            addView(LinearLayout(activity).apply { id = R.id.search_icon_container; addView(ZIconFontTextView(activity).apply { id = R.id.search_icon }); addView(ZTextView(activity).apply { id = R.id.search_text }) })
            addView(LinearLayout(activity).apply { id = R.id.pure_veg_container })
            addView(ZTextView(activity).apply { id = R.id.menu })
            addView(LinearLayout(activity).apply { id = R.id.filters; addView(strip) })
        }
        // The cast widens DishTypeTagVR's type to the list type the holder's constructor takes;
        // Kotlin cannot check that cast, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val renderers = listOf(DishTypeTagVR(object : DishTypeTagViewHolder.DishTagClickListener {
            override fun onDishTagClicked(filterItem: FilterObject.FilterItem) { tapped.add(filterItem.filterID) }
        })) as List<DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        // Setting the row as content attaches it to a window. A RecyclerView creates its item
        // views only in a layout pass, which is why the explicit measure and layout follow the
        // bind.
        activity.setContentView(row)
        // This holder gets no listener, so pill taps are caught only through the renderer's
        // DishTagClickListener. Three filters with pureVeg left unset take the filter branch.
        SearchFilterViewHolder(row, renderers).bind(DishFilterSearchData(availableFilters = listOf("veg", "egg", "nonveg").map { FilterObject.FilterItem(filterID = it, textData = TextData(it)) }))
        // 1080 by 1920 pixels leaves room for all three pills, as the child count of 3 below
        // confirms.
        row.measure(1080, 1920); row.layout(0, 0, 1080, 1920)

        assertEquals(View.GONE, row.findViewById<View>(R.id.menu).visibility)
        assertEquals(3, strip.childCount)
        // Child 1 is the second pill, built from "egg", so that filterID is the one recorded.
        strip.getChildAt(1).performClick()
        assertEquals(listOf("egg"), tapped)
    }
}
