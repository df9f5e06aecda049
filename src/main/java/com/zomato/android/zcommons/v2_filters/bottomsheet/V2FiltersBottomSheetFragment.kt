/*
 * A filter bottom sheet whose layout is built in code as a vertical column of empty sections, each
 * exposed through a public field for the host to fill. The host also plugs in a view model that
 * supplies the header live data and handles the back, clear and apply taps. The host sets the
 * back-button state and header here, and this class only stores them.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.text.TextData

/** The newer filter sheet: nested filter pages in its child fragments; back pops one page. */
class V2FiltersBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The header text a view model posts; null when none is given.
     */
    class HeaderAndFooterState(val header: TextData? = null)

    /**
     * The host's view model; its live data may be null when it posts no header updates.
     */
    interface ViewModel {
        val updateHeaderAndFooterStateLD: MutableLiveData<HeaderAndFooterState>?

        fun onBackButtonClicked()

        fun onClearClicked()

        fun onApplyClicked()
    }

    var viewModel: ViewModel? = null
    var isBackButtonVisible: Boolean = false
    var header: TextData? = null

    /** The sheet's sections from top to bottom: header, "for you", "explore more", the list, footer, apply button. */
    var bottomSheetContainer: View? = null
    var headerView: View? = null
    var forYouContainer: View? = null
    var exploreMoreContainer: View? = null
    var recyclerView: RecyclerView? = null
    var footerView: View? = null
    var applyButton: View? = null

    /**
     * Makes new section views on every call and rewrites the fields, so they always point at the
     * latest layout; the list gets a vertical linear layout manager, and the order in listOf is
     * the top-to-bottom order.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        headerView = FrameLayout(context)
        forYouContainer = FrameLayout(context)
        exploreMoreContainer = FrameLayout(context)
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        footerView = FrameLayout(context)
        applyButton = FrameLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(headerView, forYouContainer, exploreMoreContainer, recyclerView, footerView, applyButton).forEach { addView(it) }
        }.also { bottomSheetContainer = it }
    }

    fun dismissBottomSheet() = dismiss()

    fun updateBackButtonState(visible: Boolean) {
        isBackButtonVisible = visible
    }

    fun updateHeader(header: TextData?) {
        this.header = header
    }

    companion object {
        /** The height [view] takes in the sheet: none while it is gone. */
        @JvmStatic
        fun getViewHeight(view: View): Int = if (view.visibility == View.GONE) 0 else view.measuredHeight
    }
}
