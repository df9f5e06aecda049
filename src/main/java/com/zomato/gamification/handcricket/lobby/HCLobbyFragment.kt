/*
 * Shows the hand-cricket lobby. onCreate reads the init model from the arguments. onViewCreated
 * binds the views, sets up the list, connects the view model's LiveData to the header, the rows,
 * the overlay and link opening, and then asks it to load. The overlay type decides what is
 * visible: the shimmer shows the plain background and the header, no overlay shows only the
 * header, and any other type hides both. Retry on the overlay calls getData again. Of the click
 * actions that reach the fragment, only deep links with a non-empty URL open, through an
 * ACTION_VIEW intent.
 */
package com.zomato.gamification.handcricket.lobby

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.molecules.ClickHandler
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * The hand-cricket lobby page: its header (title and subtitle) above the lobby's snippets, with an
 * overlay while the page loads or after it failed (retry reloads it).
 */
class HCLobbyFragment : Fragment() {

    companion object

    /**
     * Read from the "init_model" argument in onCreate. It is null when that argument is absent or
     * of another type.
     */
    var initModel: HCLobbyInitModel? = null
    /**
     * Set in onViewCreated, so it is null before the view exists. Both the overlay's retry and the
     * snippet interaction provider reach the view model through this field.
     */
    var viewModel: HCLobbyVM? = null
    /**
     * Kept so that onScrollIdle can read the rows that are now on screen.
     */
    var adapter: UniversalAdapter? = null

    /**
     * These views are looked up in onViewCreated and stay null until then, so every use goes
     * through a safe call.
     */
    var lobbyContainer: LinearLayout? = null
    var appBarLayout: AppBarLayout? = null
    var headerView: View? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var recyclerView: RecyclerView? = null
    /** Runs the header's bottom button action; shown when the header has one. */
    var bottomButton: View? = null
    /**
     * Visible only while the overlay is the shimmer.
     */
    var overlayBackground: View? = null
    var nitroOverlay: BaseNitroOverlay? = null

    /** The header as the app bar collapses: its content fades out, its background blends from [startColor] to [endColor] and loses its rounded corners. */
    var headerContentView: View? = null
    var headerContainer: View? = null
    var headerBackgroundView: View? = null
    var imageHeaderBackgroundView: View? = null
    val argbEvaluator = lazy { ArgbEvaluator() }
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE
    /**
     * 16 dp, converted to pixels once, when the fragment is constructed.
     */
    val cornerRadius: Float = AtomicViewUtils.dpToPxFloat(16)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves initModel null instead of throwing when the argument is missing or
        // of another type.
        initModel = arguments?.getSerializable("init_model") as? HCLobbyInitModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hc_lobby, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lobbyContainer = view.findViewById(R.id.lobby_container)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        headerView = view.findViewById(R.id.header_view)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomButton = view.findViewById<View>(R.id.bottom_button).apply { setOnClickListener(ClickHandler(this@HCLobbyFragment, 16)) }
        overlayBackground = view.findViewById(R.id.overlay_background)
        nitroOverlay = view.findViewById(R.id.nitro_overlay)

        val listAdapter = UniversalAdapter()
        adapter = listAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = listAdapter
        recyclerView?.addOnScrollListener(LobbyScrollListener(this))
        // Retry reloads the page: getData shows the shimmer again and fetches the page once more.
        nitroOverlay?.onRetryClickListener = object : BaseNitroOverlay.OnRetryClickListener {
            override fun onRetryClicked(data: NitroOverlayData?) {
                viewModel?.getData()
            }
        }

        // The view model is scoped to the fragment, so it outlives a view recreation. The
        // observers below are bound to viewLifecycleOwner, so they are removed along with the
        // view.
        val vm = ViewModelProvider(this, HCLobbyViewModelFactory(this))[HCLobbyVM::class.java]
        viewModel = vm
        vm.currentResponse.observe(viewLifecycleOwner) { response ->
            AtomicViewUtils.setTextData(titleView, response?.headerData?.titleData)
            AtomicViewUtils.setTextData(subtitleView, response?.headerData?.subtitleData)
            // The button shows only when the header's bottom button has a click action. A null
            // response or a missing header hides it.
            bottomButton?.visibility = if (response?.headerData?.bottomButton?.clickAction != null) View.VISIBLE else View.GONE
        }
        vm.rvItemsLiveData.observe(viewLifecycleOwner) { items -> listAdapter.setItems(items) }
        vm.overlayLiveData.observe(viewLifecycleOwner) { overlayData ->
            // The shimmer hides the page behind a plain background; only no overlay at all hides nothing.
            overlayBackground?.visibility = if (overlayData.overlayType == NitroOverlayData.OVERLAY_TYPE_SHIMMER) View.VISIBLE else View.GONE
            // Example: when getData fails it sets OVERLAY_TYPE_NO_CONTENT_VIEW, so the background
            // and the header both go GONE and the retry view is left alone.
            headerView?.visibility = if (overlayData.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE || overlayData.overlayType == NitroOverlayData.OVERLAY_TYPE_SHIMMER) View.VISIBLE else View.GONE
            nitroOverlay?.setItem(overlayData)
        }
        vm.actionItemEvent.observe(viewLifecycleOwner) { action ->
            val url = (action?.actionData as? DeeplinkActionData)?.url
            if (!url.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        // Runs on every view creation, so each new view loads the page again.
        vm.getData()
    }

    /** When the list comes to rest, the rows now fully in view are reported as seen. */
    fun onScrollIdle() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val listAdapter = adapter ?: return
        // Both positions are -1 when no row is fully visible, and the check below then returns.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first < 0 || last < first) return
        // Example: rows 3 to 6 fully visible give first=3 and last=6, so four rows are checked.
        // Only rows that are TrackingData get reported.
        for (position in first..last) {
            (listAdapter.getItem(position) as? TrackingData)?.let { listAdapter.trackAppearance(it) }
        }
    }
}
