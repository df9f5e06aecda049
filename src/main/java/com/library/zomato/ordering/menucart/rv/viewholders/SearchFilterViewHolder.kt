/*
 * Binds DishFilterSearchData into a sticky row holding a search box, a pure-veg badge, a menu
 * label and a horizontal list of filter tags. The constructor wires the list to an adapter built
 * from the supplied renderers. It also forwards search-box taps to the optional listener, using
 * the data saved by the latest bind. Each bind first restores the constraints and right padding
 * captured at construction, then picks one of three layouts: pure-veg, more than two filters, or
 * at most two filters. Colors come from colorConfig, with fixed resource fallbacks when a value
 * does not resolve.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.searchbar.SearchBarView

class SearchFilterViewHolder(
    itemView: View,
    filterRendererList: List<DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val listener: SearchFilterListener? = null
): RecyclerView.ViewHolder(itemView) {

    private val searchIcon = itemView.findViewById<ZIconFontTextView>(R.id.search_icon)
    private val searchText = itemView.findViewById<ZTextView>(R.id.search_text)
    private val searchIconContainer = itemView.findViewById<LinearLayout>(R.id.search_icon_container)
    private val pureVegContainer = itemView.findViewById<LinearLayout>(R.id.pure_veg_container)
    private val stickyRecyclerView = itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.sticky_recycler_view)
    private val filtersContainer = itemView.findViewById<LinearLayout>(R.id.filters)
    private val adapter = UniversalAdapter(filterRendererList)
    private val menuText = itemView.findViewById<ZTextView>(R.id.menu)
    /**
     * Set by bind and read by the search click listener; until the first bind it is null and taps
     * are ignored.
     */
    private var searchData: DishFilterSearchData? = null
    /**
     * The inflated root must be a ConstraintLayout, or this cast throws when the holder is
     * created.
     */
    private val rootLayout = itemView as ConstraintLayout
    private val strokeWidth = 2
    /**
     * Cloned before any bind changes the layout, so it holds the inflated constraints used as the
     * reset point.
     */
    private val defaultConstraints = ConstraintSet().apply { clone(rootLayout) }
    private val defaultFiltersPaddingRight = filtersContainer.paddingRight

    init {
        stickyRecyclerView.addOnItemTouchListener(FilterRecyclerViewListener(this))
        stickyRecyclerView.layoutManager = LinearLayoutManager(itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false)
        stickyRecyclerView.adapter = adapter

        // Reports a click with the container view and the current adapter position; without a
        // bound item nothing is sent.
        searchIconContainer.setOnClickListener {
            val data = searchData
            if (data != null) {
                listener?.onSearchQueryInteraction(
                    position=adapterPosition,
                    data=data,
                    searchBarContainer = searchIconContainer,
                    isClicked = true
                )
            }
        }
    }

    fun bind(data: DishFilterSearchData) {
        searchData = data
        val cornerRadius = AtomicInitHolder.getDimension(R.dimen.corner_radius_large)
        val strokeColor = ContextCompat.getColor(itemView.context, R.color.sushi_green_050)
        // Eight identical values, so every corner gets the same radius.
        val cornerRadiiArray = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius)

        AtomicViewUtils.setRoundedBackground(pureVegContainer,
            strokeColor, cornerRadiiArray,
            ContextCompat.getColor(itemView.context, R.color.sushi_green_100),
            strokeWidth, null, null)

        // Start each bind from the layout captured at creation.
        defaultConstraints.applyTo(rootLayout)
        // Undoes the reduced right padding set by the many-filters branch in an earlier bind.
        filtersContainer.setPadding(filtersContainer.paddingLeft, filtersContainer.paddingTop,
            defaultFiltersPaddingRight, filtersContainer.paddingBottom)
        // Pure-veg rows show only the badge and the menu label; filter tags are still loaded into
        // the hidden list below.
        if (data.pureVeg) {
            filtersContainer.visibility = View.GONE
            pureVegContainer.visibility = View.VISIBLE
            menuText.visibility = View.VISIBLE
        } else {
            filtersContainer.visibility = View.VISIBLE
            pureVegContainer.visibility = View.GONE
            // A null filter list counts as zero; e.g. three filters take the pinned layout, while
            // two or none keep the menu label.
            if (data.availableFilters?.size ?: 0 > 2) {
                // Many filters: hide the menu label and pin the filters to the start of the parent
                menuText.visibility = View.GONE
                // The clone copies the root's current constraints, so only the start edge of the
                // filters changes. Later binds restore the layout captured at creation.
                val constraintSet = ConstraintSet().apply {
                    clone(rootLayout)
                    connect(R.id.filters, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                }
                constraintSet.applyTo(rootLayout)
                // Only the right padding shrinks; the other three sides keep their current values.
                filtersContainer.setPadding(filtersContainer.paddingLeft, filtersContainer.paddingTop,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto), filtersContainer.paddingBottom)
            } else {
                menuText.visibility = View.VISIBLE
                // Zero width on a ConstraintLayout child means its size follows its constraints.
                filtersContainer.layoutParams.width = 0
            }
        }
        // One tag per filter, each sharing the row's colorConfig; a null or empty list gives the
        // adapter an empty list.
        val filtersToShow = mutableListOf<DishTypeTagVR.DishTagData>()
        data.availableFilters?.let { filters->

            if (!filters.isEmpty()) {

                filters.forEach { filter ->
                    filtersToShow.add(DishTypeTagVR.DishTagData(filter, data.colorConfig))
                }
            }
        }
        adapter.setItems(filtersToShow)


        val colorConfig = data.colorConfig

        val bgColor=AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.bgColor)
        // Without a configured background the list is transparent.
        stickyRecyclerView.setBackgroundColor(bgColor ?: ResourceUtils.getColor(R.color.color_transparent))

        //setup search part
        val searchCornerRadius = AtomicInitHolder.getDimension(R.dimen.sushi_corner_radius_huge)
        // Search box fallbacks: white fill here, then grey_300 border, themeColor500 icon and
        // grey_600 text below.
        val bgColorVal=AtomicViewUtils.getColorFromData(itemView.context,
            colorConfig?.searchColorConfig?.bgColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_white)
        val cornerRadiiSearch = floatArrayOf(searchCornerRadius, searchCornerRadius, searchCornerRadius, searchCornerRadius,
            searchCornerRadius, searchCornerRadius, searchCornerRadius, searchCornerRadius)

        AtomicViewUtils.setRoundedBackground(searchIconContainer,
            bgColorVal,
            cornerRadiiSearch, AtomicViewUtils.getColorFromData(itemView.context,colorConfig?.searchColorConfig?.borderColor)
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300),
            strokeWidth, null, null)
        searchIcon.setTextColor(AtomicViewUtils.getColorFromData(itemView.context,colorConfig?.searchColorConfig?.iconColor)
            ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500))
        searchText.setTextColor(AtomicViewUtils.getColorFromData(itemView.context,colorConfig?.searchColorConfig?.textColor)
            ?: ResourceUtils.getColor(R.color.sushi_grey_600))

        // Hides the whole search box, and with it its click target, when searchIconVisibility is
        // false.
        searchIconContainer.visibility = if (data.searchIconVisibility) View.VISIBLE else View.GONE


    }
    /**
     * Adds no members; onSearchQueryInteraction, called from the search click above, is inherited
     * from SearchBarView.SearchBarListener.
     */
    interface SearchFilterListener : SearchBarView.SearchBarListener
}
