/*
 * Shows the search results page inside a bottom sheet. newInstance puts the init model in the
 * arguments, and onViewCreated reads it back. It then sets the sheet's minimum height and adds the
 * page with that same model.
 */
package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The search results page in a bottom sheet: [SearchV14Fragment] with the page's init model, the sheet
 * at least its fixHeightRatioForBottomSheet share of the screen tall.
 */
class SearchV14BottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(initModel: SearchV14Activity.InitModel?): SearchV14BottomSheetFragment = SearchV14BottomSheetFragment().apply {
            arguments = Bundle().apply { putSerializable(SearchV14Activity.INIT_MODEL, initModel) }
        }
    }

    /**
     * Uses the activity's layout, so R.id.fragment_container is there for the child page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_activity_search_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = arguments?.getSerializable(SearchV14Activity.INIT_MODEL) as? SearchV14Activity.InitModel
        // A ratio of 0.5 on a display 2000 pixels tall gives a minimum height of 1000 pixels. A
        // null model or ratio leaves the height to the layout.
        initModel?.fixHeightRatioForBottomSheet?.let { ratio ->
            view.minimumHeight = (resources.displayMetrics.heightPixels * ratio).toInt()
        }
        // The page is added only on first creation. After a recreation the child fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SearchV14Fragment.newInstance(initModel), "SearchV14Fragment")
                .commit()
        }
    }
}
