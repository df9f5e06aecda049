/*
 * Shows the order's snippets in a plain list inside the order-tracking page's bottom sheet. It has
 * no view model of its own and reads snippetsLiveData from the view model of its parent
 * CrystalFragmentV2. onViewCreated builds the list's adapter and decorations, and trackScreenView
 * then connects that LiveData to the adapter. If the parent is some other fragment, nothing is
 * observed and the list stays empty.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR

/**
 * The order-tracking page's bottom sheet: the order's snippets under the timeline, spaced and
 * coloured as each snippet's data asks. It shows the page's data, so the page tracks the visit.
 */
class CrystalBottomSheetFragmentV2 : ViewBindingFragment<ViewBinding>() {

    var adapter: UniversalAdapter? = null

    /**
     * Read again on each use and null whenever the parent fragment is not a CrystalFragmentV2.
     */
    private val pageViewModel get() = (parentFragment as? CrystalFragmentV2)?.getViewModel()

    override fun getViewModel(): BaseViewModel? = null

    override fun getScreenType(): ScreenType = ScreenType.Crystal

    override fun getScreenVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.MANUAL

    /**
     * The view is a RecyclerView built in code rather than from a layout, and it is wrapped as the
     * binding's root. Because it is never inflated into a parent, the parent and attach arguments
     * are ignored.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        { inflater, _, _ -> RecyclerView(inflater.context).let { list -> ViewBinding { list } } }

    override fun trackScreenView() {
        // The observer is tied to the view's lifecycle, so it stops with the view. Because of the
        // safe call on adapter, any list that arrives while the adapter is still null is dropped.
        pageViewModel?.snippetsLiveData?.observe(viewLifecycleOwner, Observer { items: List<UniversalRvData>? -> adapter?.setItems(items) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This cast holds because the binding root is the RecyclerView built in
        // getBindingInflater.
        val list = view as RecyclerView
        adapter = UniversalAdapter(listOf(TitleVR()))
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        list.addItemDecoration(SpacingItemDecoration(CrystalSpacingProvider(this)))
        list.addItemDecoration(SnippetDecorationHelper(CrystalSnippetStyleProvider(this)))
        // The adapter and decorations are already in place when the base class runs.
        super.onViewCreated(view, savedInstanceState)
    }
}
