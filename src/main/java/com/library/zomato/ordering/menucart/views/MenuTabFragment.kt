package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.animation.ExpandCollapseViewUtil
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import java.io.Serializable

/**
 * One tab of the menu page, inside the menu page ([MenuFragment]): it lists the menu's rows from the page's view
 * model, keeps the current section's header pinned on top, shows the sticky section tabs once the list is
 * scrolled, and applies what the page reports (linked dishes, stepper limits, snippets, quick-nav strips).
 */
class MenuTabFragment : Fragment() {

    /** [disableStickyDecoration]: no pinned section header. */
    class InitModel(val tabId: String? = null, val disableStickyDecoration: Boolean = false) : Serializable

    companion object {
        private const val INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel): MenuTabFragment =
            MenuTabFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }

    val initModel: InitModel?
        get() = arguments?.getSerializable(INIT_MODEL) as? InitModel

    /** What a menu tab asks of the screen that hosts the menu. */
    interface Interaction {
        /** Shows the rows [items] of the tab [tabId] under the title [pageTitle]. */
        fun showTabItems(tabId: String?, pageTitle: String, items: List<*>)
    }

    var viewModel: MenuTabFragmentViewModelImpl? = null

    val viewModelImpl: MenuTabFragmentViewModelImpl?
        get() = viewModel

    var adapter: UniversalAdapter? = null
    lateinit var recyclerView: RecyclerView

    /** Whether the list scrolls on its own; off while the page's header takes the scroll (MenuFragment.setScrollEnabled). */
    var isScrollEnabled: Boolean = true
    var stickyDecoration: MenuStickyHeaderDecoration? = null

    /** The pinned header's decoration, as the tab's event observer names it. */
    val recyclerHelper: MenuStickyHeaderDecoration?
        get() = stickyDecoration

    var headerSpacerView: View? = null
    lateinit var stickyTabSnippetType5: ZTabSnippetType5
    lateinit var searchFilterView: View
    var searchFilterTopPadding: Int? = null

    /** The sticky tabs' measured height, and the height the header collapses to. */
    var stickyTabHeight: Int = 0
    var stickyHeight: Int? = null

    /** Shows the sticky tabs once the list is scrolled; shrinks the search and filter row meanwhile. */
    var expandCollapseViewUtil: ExpandCollapseViewUtil? = null
    var expandCollapseUtil: ExpandCollapseViewUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menuViewModel = (parentFragment as? MenuFragment)?.viewModel ?: return
        viewModel = ViewModelProvider(this, MenuTabFragmentViewModelImpl.Factory(menuViewModel))[MenuTabFragmentViewModelImpl::class.java]
        viewModel?.tabId = initModel?.tabId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        headerSpacerView = FrameLayout(context)
        stickyTabSnippetType5 = ZTabSnippetType5(context).apply { visibility = View.GONE }
        searchFilterView = FrameLayout(context)
        val listAdapter = UniversalAdapter(listOf(MenuItemRenderer(viewModel?.menuCartView as? MenuItemViewHolder.Interaction), MenuTabRowRenderer()))
        adapter = listAdapter
        recyclerView = RecyclerView(context).apply {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
            }
            this.adapter = listAdapter
        }
        if (initModel?.disableStickyDecoration != true) {
            stickyDecoration = MenuStickyHeaderDecoration(listAdapter).also { recyclerView.addItemDecoration(it) }
        }
        expandCollapseViewUtil = ExpandCollapseViewUtil(stickyTabSnippetType5)
        expandCollapseUtil = ExpandCollapseViewUtil(searchFilterView)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerSpacerView)
            addView(stickyTabSnippetType5, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(searchFilterView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabViewModel = viewModel ?: return
        val owner = viewLifecycleOwner
        val menu = tabViewModel.menuCartView
        menu.itemsLiveData.observe(owner) { tabViewModel.dataList.value = ArrayList(it) }
        tabViewModel.dataList.observe(owner) { adapter?.setData(it) }
        tabViewModel.scrollLiveData.observe(owner) { event ->
            event.getContent().takeIf { it.shouldScroll }?.let { scrollToPosition(it.position) }
        }
        // A section picked (from the menu's floating button) scrolls the list to its header.
        menu.positionEvent.observe(owner) { (_, id) ->
            adapter?.items?.indexOfFirst { (it as? MenuCategoryHeaderData)?.categoryId == id }?.takeIf { it >= 0 }?.let { scrollToPosition(it) }
        }
        menu.menuRepository.getMenuInfo().observe(owner, MenuTabObserver(this, 0))
        menu.linkedDishAddedEvent.observe(owner, MenuTabObserver(this, 1))
        menu.stepperPayload.observe(owner, MenuTabObserver(this, 3))
        menu.maxQuantityAllowedEvent.observe(owner, MenuTabObserver(this, 4))
        menu.refreshEvent.observe(owner, MenuTabFragmentEventHandler(this, 0))
        menu.resetScrollEvent.observe(owner, MenuTabFragmentEventHandler(this, 2))
        menu.linkedDishInfo.observe(owner, MenuTabFragmentEventHandler(this, 3))
        menu.snippetResponse.observe(owner, MenuTabFragmentEventHandler(this, 4))
        menu.quickNavStrip.observe(owner, MenuTabFragmentEventHandler(this, 6))
        menu.scheduleSelectorEvent.observe(owner, MenuTabEventObserver(this, 0))
        // The sticky tabs' height is read once they are laid out.
        stickyTabSnippetType5.post(ViewSizeRunnable(this, 2))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrolled = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.let { it > 0 } == true
                expandCollapseViewUtil?.setExpanded(scrolled)
                expandCollapseUtil?.setExpanded(!scrolled)
            }
        })
    }

    fun getMenuItemDataAt(position: Int): MenuItemData? = MenuCartHelper.getMenuItemData(adapter?.getItem(position))

    fun getMenuItemData(position: Int): MenuItemData? = getMenuItemDataAt(position)

    fun scrollToPosition(position: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /** Hands [payload] to every row of its dish. */
    fun notifyPayload(payload: StepperPayload) = notifyRowsOf(payload.itemId, payload)

    fun notifyPayload(payload: MenuItemMaxQuantityAllowedPayload) = notifyRowsOf(payload.id, payload)

    private fun notifyRowsOf(itemId: String?, payload: Any) {
        val listAdapter = adapter ?: return
        listAdapter.items.indices.filter { getMenuItemDataAt(it)?.id == itemId }.forEach { listAdapter.notifyItemChanged(it, payload) }
    }

    /** Runs [action] now, or once the sheet open over the tab is closed. */
    fun runWhenSheetDismissed(action: () -> Unit) {
        val sheet = (childFragmentManager.fragments + parentFragmentManager.fragments)
            .filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }
        if (sheet == null) {
            action()
            return
        }
        sheet.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = action()
        })
    }
}
