package com.application.zomato.brandreferral.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import io.perfmark.AppHolder

/**
 * The brand referral page: a header in the app bar over the referral's rows, a footer bar with its shadow, and
 * the loading/error overlay that blocks the page while it shows. Its header names the page: the first commit holds no
 * content for it (no request fills the view model, and BrandReferralResponse's fields are named nowhere).
 */
class BrandReferralFragment : Fragment() {

    /** The header's root in the app bar: its height and scroll flags pin or release the header. */
    var rootView: View? = null
    var headerBackground: View? = null
    var headerContainer: View? = null
    var startSpace: View? = null
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var footerView: View? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    private var shadow: View? = null

    /** Resolves the page's taps into actions, which the page runs from its activity. */
    var viewModel: BrandReferralViewModel? = null

    /** The header's collapse over the list; a new one cancels the last. */
    var valueAnimator: ValueAnimator? = null

    /** Runs the page's delayed steps (the header's collapse after the rows come) on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    /** The height of the bar above the page, which the collapsed header leaves free. */
    var toolbarHeight: Int = 0

    /** How far the header's collapse runs from the full screen: the toolbar's height. */
    val animatorEndValue: Int
        get() = toolbarHeight

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brand_referral, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view.findViewById(R.id.header_root)
        headerBackground = view.findViewById(R.id.header_background)
        headerContainer = view.findViewById<ViewGroup>(R.id.header_container).apply {
            val title = TextView(context).apply {
                setText(R.string.brand_referral_page)
                gravity = Gravity.CENTER
                setBackgroundResource(android.R.color.white)
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).let { setPadding(it, it, it, it) }
            }
            addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        startSpace = view.findViewById(R.id.start_space)
        footerView = view.findViewById(R.id.footer)
        shadow = view.findViewById(R.id.shadow)
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        viewModel = ViewModelProvider(this)[BrandReferralViewModel::class.java].also { vm ->
            vm.actionLiveData.observe(viewLifecycleOwner) { (_, action) -> activity?.let { AppHolder.atomicProvider?.resolveClickAction(it, action) } }
            vm.rvItemsLiveData.observe(viewLifecycleOwner, BrandReferralObserver(this, 0))
            vm.roundedCornerLiveData.observe(viewLifecycleOwner, BrandReferralObserver(this, 1))
            vm.openCollectPageLiveData.observe(viewLifecycleOwner, BrandReferralObserver(this, 2))
            vm.overlayLiveData.observe(viewLifecycleOwner, BrandReferralOverlayObserver(this, 0))
            vm.toastLiveData.observe(viewLifecycleOwner, BrandReferralOverlayObserver(this, 1))
        }
        adapter = UniversalAdapter()
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(view.context)
            adapter = this@BrandReferralFragment.adapter
            // Padded once laid out, so the footer's height is known.
            post(BrandReferralLayoutRunnable(this@BrandReferralFragment, 1))
        }
    }

    /** The shadow above the footer shows while rows scroll under it. */
    fun toggleShadow(show: Boolean) {
        shadow?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The footer bar shows while the page has rows, and hides with them. */
    fun toggleFooter() {
        footerView?.visibility = if ((adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    /** While the overlay shows, the list and the footer take no touches. */
    fun setInteractionEnabled(enabled: Boolean) {
        recyclerView?.isEnabled = enabled
        recyclerView?.suppressLayout(!enabled)
        footerView?.isEnabled = enabled
    }
}
