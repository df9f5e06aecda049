package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabHost
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.application.zomato.R
import com.library.zomato.ordering.databinding.FragmentMenuBinding
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.menucart.helpers.MenuDataCuratorImpl
import com.library.zomato.ordering.menucart.helpers.menuInfo
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartView
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.launch

/**
 * The restaurant's menu page inside the menu and cart screen. It reads the menu from its [viewModel] and hands
 * what the user does that concerns the whole screen (customisation sheets, the search sheet, the app bar) to
 * its host, the [communicator].
 */
class MenuFragment : Fragment() {

    /** What the menu page asks of the screen that hosts it. */
    interface Callback {
        // The menu and cart screen opens the customisation sheets as a MenuCartHost; a host that is not one shows none.
        fun showCustomization(data: CustomizationHelperData) {
            (this as? MenuCartHost)?.openMenuCustomisation(data)
        }
        fun selectCustomization(data: CustomizationHelperData) {}
        fun updateCustomization(data: CustomizationHelperData) {}
        fun removeCustomization(data: CustomizationHelperData) {
            (this as? MenuCartHost)?.openRemoveCustomisation(data)
        }
        fun resetCustomization(data: CustomizationHelperData) {}
        fun clearCustomization(data: CustomizationHelperData) {}
        fun dismissCustomization(data: CustomizationHelperData) {}
        fun onRefresh() {}
        fun onAppbarHidden() {}
        fun onCartSaved() {}
        fun showActionButton(buttonData: ButtonData?) {}
        fun showTitleText(textData: TextData) {}

        /** Whether popups over the menu are held back: while the host shows its cart over the menu. */
        fun isPopupSuppressed(): Boolean = (this as? CartActionListener)?.isCartVisible() == true

        /** Whether the menu keeps its "tap to add" message as it is while the menu loads: not while the cart shows. */
        fun shouldShowTapToAdd(): Boolean = (this as? CartActionListener)?.isCartVisible() != true

        fun openSearchBottomSheet(colorConfig: SearchBottomSheetColorConfig?, headerText: String?, title: String?, bgColor: String?)

        /** The screen's view that the menu keeps clear of (e.g. a floating button), if any. */
        fun getAnchorView(): View?

        /**
         * Opens the smart (AR / 3D) menu over the screen in [openMode]; a host without one ignores it.
         * [openModeCalled] is true when a mode the user just allowed is being carried out.
         */
        fun openSmartMenu(tabName: String?, imageUrl: String?, openMode: String, openModeCalled: Boolean) {}
    }

    /** The ways the smart menu is opened on a host screen. */
    enum class SmartMenuLauncher(val openMode: String) {
        ThreeD("3d");

        fun open(host: Callback?, tabName: String?, imageUrl: String?, openModeCalled: Boolean) {
            host?.openSmartMenu(tabName, imageUrl, openMode, openModeCalled)
        }
    }

    /** The width the menu keeps clear beside the host's anchor view. */
    var spacingWidth: Int = 0

    fun getAnchorView(): View? = communicator.getAnchorView()

    lateinit var communicator: Callback

    lateinit var binding: FragmentMenuBinding

    var viewModel: MenuViewModel? = null

    /** The snippet interactions of the menu's list, which the restaurant header's pages report to. */
    var rvInteraction: com.library.zomato.ordering.home.repo.SnippetInteractionProvider? = null

    /** The cart side of the menu's view model (coupons, items). */
    val cart: MenuViewModel?
        get() = viewModel

    /** Scrolls the menu to item [itemId] of category [categoryId], as a search result is shown. */
    fun scrollToListPosition(itemId: String?, categoryId: String?, @Suppress("UNUSED_PARAMETER") smoothScroll: Boolean, @Suppress("UNUSED_PARAMETER") fromSearch: Boolean) {
        viewModel?.scrollToSearchResult(MenuSearchScrollToAction(itemId, categoryId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communicator = context as Callback
    }

    /**
     * The menu's view model works on the host's menu and cart repository (for the restaurant of the host's init
     * model), so the menu and the cart share one cart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = activity as? ComponentProvider ?: return
        val repository = provider.get(MenuCartRepository::class.java, null) ?: return
        val initModel = provider.get(MenuCartInitModel::class.java)
        val factory = MenuFragmentViewModelImpl.Factory(
            (initModel?.resId ?: repository.resId).toString(), repository, MenuDataCuratorImpl(repository),
            initModel?.orderType?.deliveryModePickup ?: "delivery", initModel?.interactionSource
        )
        viewModel = ViewModelProvider(this, factory)[MenuFragmentViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the dimmed layer behind the open floating menu closes the menu.
        view.findViewById<View>(R.id.menu_fab_overlay).setOnClickListener(ClickListener(this, 5))
        // A tap on the search bar opens the search page.
        getSearchBar()?.listener = MenuSearchBarListener(this)
        viewModel?.let { model ->
            viewLifecycleOwner.lifecycleScope.launch { collectMenuLoadingFlow(model, this@MenuFragment) }
            val goldUnlockObserver = GoldUnlockPopupObserver(this)
            model.goldUnlockEvent.observe(viewLifecycleOwner) { goldUnlockObserver(it.getContent()) }
            val alertPopupObserver = CustomAlertPopupObserver(this)
            model.alertPopupEvent.observe(viewLifecycleOwner) { alertPopupObserver(it.getContent()) }
            // The host checks the saved cart against each menu loaded (MenuCartActivity.onCartStatusChanged) and shows the menu's stories.
            model.resourceStatusEvent.observe(viewLifecycleOwner) { (communicator as? CartActionListener)?.onCartStatusChanged(it.getContent()) }
            model.storiesLiveData.observe(viewLifecycleOwner) { (communicator as? MenuStoriesItemFragment.Callback)?.onMenuStoriesData(it) }
            model.alertAction.observe(viewLifecycleOwner, MenuFragmentEventHandler(this, 0))
            model.buttonData.observe(viewLifecycleOwner, MenuFragmentEventHandler(this, 5))
            model.titleTextData.observe(viewLifecycleOwner, MenuFragmentEventHandler(this, 8))
            model.goldElement.observe(viewLifecycleOwner, MenuFragmentEventHandler(this, 9))
            val showObserver = CustomizationShowObserver(this)
            model.openCustomisationEvent.observe(viewLifecycleOwner) { showObserver(it.getContent()) }
            val removeObserver = CustomizationRemoveObserver(this)
            model.editCustomisationEvent.observe(viewLifecycleOwner) { removeObserver(it.getContent()) }
            // The floating button lists the menu's sections; a tapped one scrolls the menu to it.
            val fabListener = object : MenuFabHost.FabListener {
                override fun expandItem(data: MenuFab.FabListDataV2) = Unit
                override fun onItemClick(fabListData: MenuFab.FabListData, position: Int) = model.onFabClicked(fabListData, position, false)
                override fun onItemSelected(fabListData: MenuFab.FabListData, position: Int, scrollTop: Boolean) = model.onFabItemChanged(fabListData, position)
            }
            model.fabData.observe(viewLifecycleOwner) { getMenuFab()?.setData(it.items, fabListener) }
            // The menu's rows are listed by its tab.
            if (childFragmentManager.findFragmentById(R.id.menu_tab_container) == null) {
                childFragmentManager.beginTransaction().replace(R.id.menu_tab_container, MenuTabFragment.newInstance(MenuTabFragment.InitModel())).commit()
            }
        }
    }

    /** Lets the menu's lists scroll on their own or not (the page's header takes the scroll while they don't). */
    fun setScrollEnabled(enabled: Boolean) {
        childFragmentManager.fragments.filterIsInstance<MenuTabFragment>().forEach { it.isScrollEnabled = enabled }
    }

    /** The gold unlock popup over the menu while it shows, else null. */
    var goldUnlockPopup: GoldUnlockPopupViewHolder? = null

    /**
     * Shows the gold unlock popup over the menu and runs its unlock animation; the popup leaves the page once it
     * is unlocked or dismissed. A popup already showing is replaced.
     */
    fun showGoldUnlockPopup(data: GoldUnlockPopupData) {
        if (!isAdded || view == null) return
        goldUnlockPopup?.let { binding.root.removeView(it.itemView) }
        val popupView = layoutInflater.inflate(R.layout.layout_gold_unlock_popup, binding.root, false)
        binding.root.addView(popupView)
        val popup = GoldUnlockPopupViewHolder(popupView, object : GoldUnlockPopupViewHolder.GoldUnlockListener {
            var unlockedCalls = 0

            override fun onCancel() = onDismissed()

            // Heard once as the unlock completes (the success state then shows) and again after the popup's
            // delay, which closes it.
            override fun onUnlocked() {
                if (++unlockedCalls > 1) onDismissed()
            }

            override fun onDismissed() {
                binding.root.removeView(popupView)
                if (goldUnlockPopup?.itemView === popupView) goldUnlockPopup = null
            }

            // The menu page holds no savings figure of its own: the popup's saved line shows none.
            override fun getSavedAmount(): String = ""
        })
        goldUnlockPopup = popup
        popup.startAnimation(data)
    }

    /** The view the menu's alert popups belong to: the menu page itself. */
    fun alertContainer(): View = binding.root

    /** The menu's floating button with its mini cart, once the page shows it. */
    fun findMenuButton(): MenuButton? = view?.findViewById(R.id.bt_menu)

    fun getMenuButton(): MenuButton? = findMenuButton()

    /** The menu's floating "browse menu" button. */
    fun getMenuFab(): MenuFab? = view?.findViewById(R.id.menu_fab)

    /** The menu's section list open over the page from the floating button; null when the list was never set up. */
    fun menuOverlayView(): View? = getMenuFab()?.fabPopup?.recyclerView

    /** Whether the menu's section list is open over the page. */
    fun isMenuOverlayShown(): Boolean = menuOverlayView()?.visibility == View.VISIBLE

    /** Shows the floating menu button. */
    fun showMenuButton() = setMenuButtonVisibility(true, false)

    /** Shows or hides the floating menu button; [animate] fades it. */
    fun setMenuButtonVisibility(visible: Boolean, animate: Boolean) {
        val button = getMenuButton() ?: return
        button.animate().cancel()
        if (!animate) {
            button.alpha = 1f
            button.visibility = if (visible) View.VISIBLE else View.GONE
        } else if (visible) {
            button.visibility = View.VISIBLE
            button.animate().alpha(1f).start()
        } else {
            button.animate().alpha(0f).withEndAction { button.visibility = View.GONE }.start()
        }
    }

    /** Opens the floating menu button's menu, or closes it. */
    fun setMenuButtonExpanded(expanded: Boolean) {
        val button = getMenuButton() ?: return
        if (expanded) button.isActive = true else button.collapse()
    }

    private var fabOverlayHelper: FabOverlayHelper? = null
    /** The dimmed layer behind the open floating menu and the handler of its delayed steps; none before the view exists. */
    fun getFabOverlayHelper(): FabOverlayHelper? {
        val overlay = view?.findViewById<View>(R.id.menu_fab_overlay) ?: return null
        return fabOverlayHelper?.takeIf { it.overlay?.rootView === overlay }
            ?: FabOverlayHelper(FabOverlayHelper.FabOverlay(overlay)).also { fabOverlayHelper = it }
    }

    /** The menu page's root view and the layout its rows and bars sit in. */
    val rootView: View?
        get() = view

    val layoutContainer: ViewGroup?
        get() = getRootLayout()

    /** The gold membership strip over the menu, when the page shows one. */
    var goldSnackBarViewHolder: GoldSnackBarViewHolder? = null

    var goldFabController: com.library.zomato.ordering.menucart.gold.views.GoldFabView? = null

    /** Shows [buttons] (left, then right) pinned at the bottom of the menu; none takes them away. */
    fun setBottomButtons(buttons: BottomButtons?) {
        val container = getBottomContainer() as? ViewGroup ?: return
        container.findViewWithTag<View>(BOTTOM_BUTTONS_TAG)?.let { container.removeView(it) }
        buttons ?: return
        val row = LinearLayout(container.context).apply { tag = BOTTOM_BUTTONS_TAG }
        listOfNotNull(buttons.leftButton, buttons.rightButton).forEach { data ->
            row.addView(ZButton(container.context).apply { setButtonData(data) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        container.addView(row)
    }

    fun getSearchBar(): VSearchBar? = view?.findViewById(R.id.menu_search_bar)

    /** The menu page's toolbar views, which the host shows and hides with its own toolbar section. */
    fun getSearchView(): View? = getSearchBar()

    fun getShareView(): View? = view?.findViewById(R.id.menu_share_view)

    fun getFavouriteView(): View? = view?.findViewById(R.id.menu_favourite_view)

    fun getBackView(): View? = view?.findViewById(R.id.menu_back_view)

    fun getMoreOptionsView(): View? = view?.findViewById(R.id.menu_more_options_view)

    /** The restaurant page's header opened out ([expanded]) or folded away: the menu's own app bar follows it. */
    fun updateHeaderState(expanded: Boolean) {
        view ?: return
        binding.appbar.setExpanded(expanded, true)
    }

    /** Reloads the menu from the server. */
    fun refresh() {
        viewModel?.refreshMenu()
    }

    fun getRootLayout(): ConstraintLayout? = view?.findViewById(R.id.menu_root_layout)

    fun getPreviousCartCardsContainer(): LinearLayout? = view?.findViewById(R.id.previous_cart_cards_container)

    fun getBottomContainer(): View? = view?.findViewById(R.id.menu_bottom_container)

    fun getRestaurantContextView(): View? = view?.findViewById(R.id.restaurant_context_view)

    /** The header's offers button was tapped: its action (e.g. the sheet of the restaurant's offers) runs from this page. */
    fun handleOffersClick(actionItemData: ActionItemData) {
        CrystalActionHandler.performAction(actionItemData, activity)
    }

    /** Whether the restaurant's menu has come from the server. */
    fun isMenuLoaded(): Boolean =
        (activity as? ComponentProvider)?.get(MenuCartRepository::class.java, null)?.menuInfo != null

    /** Whether the smart (AR) menu shows over the menu page. */
    fun isArMenuShown(): Boolean = activity?.supportFragmentManager?.findFragmentByTag("ArFragment")?.isAdded == true

    /** [isArMenuShown] under the names the menu's click listener and cart observer use. */
    fun isArMenuEnabled(): Boolean = isArMenuShown()

    fun isArMenu(): Boolean = isArMenuShown()

    /** The floating menu's overlay and pending steps ([getFabOverlayHelper]). */
    fun getFabHelper(): FabOverlayHelper? = getFabOverlayHelper()

    /** The floating menu opened or closed: the dimmed layer behind it shows while it is open. */
    fun updateMenuState(open: Boolean) {
        getFabOverlayHelper()?.overlay?.rootView?.visibility = if (open) View.VISIBLE else View.GONE
    }

    /** The menu's view model as the menu page's event handler names it (its cart side). */
    val cartViewModel: MenuViewModel?
        get() = viewModel

    /** The host opened a sheet or page over the menu ([interaction]): the floating buttons make way for it. */
    fun onUiInteraction(interaction: UiInteractionsForMenuFab) {
        getMenuFab()?.collapse()
        getMenuButton()?.collapse(interaction.name)
    }

    /** Opens the menu's search sheet over the screen, in the menu's colours, for [source]. */
    fun openSearchBottomSheet(config: SearchBottomSheetColorConfig?, headerText: String?, source: String?) {
        communicator.openSearchBottomSheet(config, headerText, source, null)
    }

    /** The menu's own models, for the host's lookups by type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>): T? = viewModel?.takeIf { clazz.isInstance(it) } as T?

    /** What the menu list keeps across a header expand (e.g. where it stood); null clears it. */
    class ListState {
        var value: Any? = null
            private set

        fun update(value: Any?) {
            this.value = value
        }

        fun reset(value: Any?) = update(value)
    }

    /** The menu list's kept state, cleared when the page resets the menu on expanding. */
    val menuHelper = ListState()

    /** The lazy loader's kept state, made on first use; reset before the menu reloads. */
    val lazyHelper: Lazy<ListState> = lazy { ListState() }

    /** Opens a deep link of the menu, e.g. a dish's; [finishCurrent] closes the menu's screen after it. */
    object DeepLinkHandler {
        @JvmStatic
        fun openDeepLink(activity: android.app.Activity?, url: String?, extras: Bundle?, finishCurrent: Boolean) {
            activity ?: return
            com.zomato.zdatakit.utils.Utils.openDeeplink(activity, url, extras)
            if (finishCurrent) activity.finish()
        }
    }

    companion object {
        private const val BOTTOM_BUTTONS_TAG = "menu_bottom_buttons"

        /** The host's page is ready for the menu: its menu button shows. */

        fun notifyReady(fragment: MenuFragment?) {
            fragment?.takeIf { it.view != null }?.showMenuButton()
        }
    }
}

/** The colours of the loaded menu's page and search sheet, as the menu page's listeners read them. */
val MenuCartView.menuColorConfig: MenuColorConfig?
    get() = menuInfo?.menuColorConfig
