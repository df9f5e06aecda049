/*
 * Runs the quick-delivery order-tracking page for one order, whose id is passed in through the
 * arguments. The fragment owns the CrystalViewModel and shares it with its child fragments through
 * get(). It places the bottom-sheet and top children, and trackScreenView connects five LiveData
 * streams to observers that hold this fragment. Those observers call back into setHeader and the
 * list and view accessors below. The first fetch starts only when the page is first created, not
 * when it is restored.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.ViewModelHost
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR

/** Quick delivery's order-tracking page: the order's header over the timeline of its stages. */
class CrystalFragmentV2 : ViewBindingFragment<QdFragmentCrystalV2Binding>(), ViewModelHost {

    companion object {
        /**
         * This is the argument key under which newInstance stores the order id; the view model's
         * factory reads it back.
         */
        const val ORDER_ID = "order_id"

        fun newInstance(orderId: String): CrystalFragmentV2 = CrystalFragmentV2().apply {
            arguments = Bundle().apply { putString(ORDER_ID, orderId) }
        }
    }

    /**
     * The view model is lazy so that it is built on first use, after the arguments have been set.
     * A missing order id becomes an empty string. Because the provider is scoped to this fragment,
     * a configuration change gets the same instance back.
     */
    private val crystalViewModel by lazy {
        ViewModelProvider(this, CrystalViewModel.Factory(arguments?.getString(ORDER_ID).orEmpty()))[CrystalViewModel::class.java]
    }

    var adapter: UniversalAdapter? = null

    /**
     * These accessors go back to the binding on every read, so they are usable only while the view
     * exists.
     */
    val toolbar: Toolbar get() = getBinding().toolbar
    val toolbarShimmerView: ShimmerView get() = getBinding().toolbarShimmerView
    val shimmerViewBottomSheet: ShimmerView get() = getBinding().shimmerCrystalLayout.shimmerViewBottomSheet

    /** The behaviour of the bottom sheet that holds the order's details, when its container sits in a coordinator. */
    @Suppress("UNCHECKED_CAST")
    val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = (getBinding().bottomSheetFragmentContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>

    override fun getViewModel(): CrystalViewModel = crystalViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCrystalV2Binding =
        { inflater, parent, attach -> BindingInflater().invoke(inflater, parent, attach) }

    override fun getScreenType(): ScreenType = ScreenType.Crystal

    /** The page's view model, shared with its map header. */
    override fun <T : ViewModel> get(modelClass: Class<T>): T? =
        if (modelClass.isInstance(crystalViewModel)) modelClass.cast(crystalViewModel) else null

    @Suppress("UNCHECKED_CAST")
    override fun trackScreenView() {
        // Each observer is cast to a function of Any? so that one FunctionObserver type can carry
        // them all. Each subscription ends with the view's lifecycle.
        crystalViewModel.headerLiveData.observe(viewLifecycleOwner, FunctionObserver(HeaderObserver(this) as (Any?) -> Unit))
        crystalViewModel.timelineLiveData.observe(viewLifecycleOwner, FunctionObserver(TimelineListObserver(this) as (Any?) -> Unit))
        crystalViewModel.toolbarShimmerLiveData.observe(viewLifecycleOwner, FunctionObserver(ToolbarShimmerObserver(this) as (Any?) -> Unit))
        crystalViewModel.errorOverlayLiveData.observe(viewLifecycleOwner, FunctionObserver(ErrorOverlayObserver(this) as (Any?) -> Unit))
        crystalViewModel.retryLiveData.observe(viewLifecycleOwner, FunctionObserver(RetryObserver(this) as (Any?) -> Unit))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The timeline's adapter is created and attached before super.onViewCreated, so the list
        // already has it when the base class runs.
        adapter = UniversalAdapter(listOf(TitleVR()))
        getBinding().timelineRecyclerView.layoutManager = LinearLayoutManager(view.context)
        getBinding().timelineRecyclerView.adapter = adapter
        // The press goes through the activity's back dispatcher, so any registered back callbacks
        // run before a plain pop.
        getBinding().toolbarLayout.toolbarArrowBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        super.onViewCreated(view, savedInstanceState)
        // On recreation the fragment manager restores the children itself, and the retained view
        // model's LiveData hands back its last values. Replacing the children and fetching again
        // would therefore only repeat work.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(getBinding().bottomSheetFragmentContainer.id, CrystalBottomSheetFragmentV2())
                .replace(getBinding().baseFragmentContainer.id, CrystalTopFragmentV2())
                .commit()
            // The first load is not a retry and sends no postback params.
            crystalViewModel.getData(false, null)
        }
    }

    /**
     * Shows the header in the toolbar. A header with a title is a loaded page: the toolbar shows
     * and the loading skeleton and error overlay go.
     */
    fun setHeader(headerData: HeaderData?) {
        val header = getBinding().toolbarLayout
        AtomicViewUtils.setTextData(header.headerTitle, headerData?.title)
        AtomicViewUtils.setTextData(header.headerSubtitle, headerData?.subtitle)
        AtomicViewUtils.setTextData(header.headerSubtitle2, headerData?.subtitle2)
        AtomicViewUtils.setTextData(header.headerSubtitle3, headerData?.subtitle3)
        // A header without a title leaves the toolbar state, skeleton and error overlay as they
        // are.
        if (headerData?.title != null) {
            toolbar.visibility = View.VISIBLE
            getBinding().shimmerCrystalLayout.root.visibility = View.GONE
            getBinding().loadingErrorOverlay.visibility = View.GONE
        }
    }

    /** LIGHT gives light status-bar icons (for a dark bar), DARK dark ones. */
    fun setStatusBarStyle(style: CurrentStatusBar) {
        // With no activity attached there is no window, so the call does nothing.
        val window = activity?.window ?: return
        // A light appearance means dark icons, so DARK maps to true and LIGHT to false.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = style == CurrentStatusBar.DARK
    }

    fun scrollTimelineToTop(delayMillis: Long) {
        val recyclerView = getBinding().timelineRecyclerView
        // The scroll is posted to the list, so for example 300 ms after the call it jumps to the
        // first row.
        recyclerView.postDelayed({ recyclerView.scrollToPosition(0) }, delayMillis)
    }
}
