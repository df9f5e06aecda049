package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.databinding.ActivityHomeBinding
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.utils.ExecutorProvider
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.search.goldtoggle.SingleToggle
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.NavigationBarConfig
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.tab.PageTypeEnum
import java.lang.ref.WeakReference

/**
 * The app's main screen and its launcher: the tab pager with a page (TabsFragment) for each of the
 * home response's tabs, the bottom bar with those tabs, the state container that shows loading and
 * errors over them, and the floating view container.
 */
class HomeActivity : AppCompatActivity(), TabsFragment.TabsFragmentCommunicator, TabsFragment.TabsFragmentListener {

    companion object {
        /** Read by InstantCartEventHandler to make sure this class is loaded before the cart events run. */
        @JvmField
        val CLASS_INIT_VALUE: Int = 0

        /** The home is loaded again. */
        @JvmStatic
        fun handleRefreshEvent(activity: HomeActivity) = activity.reload(true)

        private const val DRAWER_TAG = "DrawerFragment"
    }

    private lateinit var viewModel: HomeViewModel
    private lateinit var binding: ActivityHomeBinding

    /** What the state container's overlay shows (loading, or the error's no-content view). */
    val overlayData = NitroOverlayData()
    var pagerAdapter: TabsPagerAdapter? = null

    /** The page type of the tab the bar has selected, when it is one the app knows. */
    val currentPageType: PageTypeEnum?
        get() {
            val tab = viewModel.tabsResource.value?.data?.getOrNull(viewModel.selectedTabPosition.value ?: 0)
            return PageTypeEnum.values().firstOrNull { it.pageType == tab?.id }
        }

    fun getViewModel(): HomeViewModel = viewModel

    fun getHomeViewModel(): HomeViewModel = viewModel

    fun getViewBinding(): ActivityHomeBinding = binding
    fun getBinding(): ActivityHomeBinding = binding

    /** The floating toggle the home shows (its data and its view), once a tab's floating view is one. */
    var toggleData: ToggleData? = null
    var singleToggle: SingleToggle? = null

    /** The pager shows the tab at [position]. */
    fun setCurrentTab(position: Int) {
        binding.viewPager.currentItem = position
    }

    /** The bar's fonts, from the home response; null before it came. */
    fun getNavigationConfig(): NavigationBarConfig? =
        viewModel.homeDataResource.value?.data?.let { NavigationBarConfig(it.selectedTitleFont, it.unselectedTitleFont) }

    fun configureNavigationBar(config: NavigationBarConfig?) {
        binding.bottomNavigationBar.tabConfig = config
    }

    /** The floating gold toggle, once the home shows one: it shows its gold state while gold is on. */
    var goldToggleHelper: GoldToggleStateView? = null

    /** The home in its gold look: the screen takes [theme]'s colour behind the pages. */
    fun applyGoldTheme(theme: ColorData?) {
        AtomicViewUtils.getColorFromData(this, theme)?.let { binding.root.setBackgroundColor(it) }
    }

    /** The home back in its own look. */
    fun removeGoldTheme() {
        binding.root.background = null
    }

    /** A toggle that shows whether the gold mode is on. */
    interface GoldToggleStateView {
        fun showGoldState()

        fun hideGoldState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.bind(layoutInflater.inflate(R.layout.activity_home, null))
        setContentView(binding.root)
        // The in-app update check reports to the home screen: its prompt and snackbars show over it.
        InAppUpdateHelperImpl.activityRef = WeakReference(this)
        InAppUpdateHelperImpl.updateCheckPending = true
        lifecycle.addObserver(InAppUpdateHelperImpl)
        if (savedInstanceState == null) {
            // Start-up work off the main thread: the advertising id into the prefs, the screen metrics.
            ExecutorProvider.backgroundExecutor?.execute(HomeStartupTask(applicationContext, 0))
            ExecutorProvider.backgroundExecutor?.execute(HomeStartupTask(applicationContext, 1))
            // The instant cart saved by the last launch is read back, and its saved copy is in use again.
            ExecutorProvider.backgroundExecutor?.execute {
                InstantCartSyncTask(0).run()
                HomeDeferredTask(1).run()
            }
        }
        viewModel = ViewModelProvider(this, HomeViewModel.Factory(HomeDataFetcherImpl()))[HomeViewModel::class.java]
        val navigationBar = findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        val viewPager = binding.viewPager
        val pagerAdapter = TabsPagerAdapter(supportFragmentManager).also { this.pagerAdapter = it }
        viewPager.adapter = pagerAdapter
        viewModel.tabsResource.observe(this) { resource ->
            resource.data?.let { tabs ->
                navigationBar.setTabs(tabs)
                for (i in 0 until navigationBar.childCount) {
                    navigationBar.getChildAt(i).setOnClickListener { viewModel.setCurrentTab(i) }
                }
                pagerAdapter.tabs = tabs
                viewPager.currentItem = viewModel.selectedTabPosition.value ?: 0
                navigationBar.setSelectedTab(viewModel.selectedTabPosition.value ?: 0)
            }
        }
        viewModel.selectedTabPosition.observe(this, HomeStateObserver(this, 0))
        viewModel.floatingViewLiveData.observe(this, HomeStateObserver(this, 3))
        viewModel.homeDataResource.observe(this, HomeActivityObserver(this, 4))
        // The instant cart's dishes get the most that their stock allows.
        InstantCartManagerImpl.inventoryRepo.inventoryLiveData.observe(this, InstantCartQuantityObserver(0))
        viewModel.actionLiveData.observe(this, HomeActivityObserver(this, 3))
        // Without a location, the home starts at the one last used on this Wi-Fi network, if any.
        if (savedInstanceState == null && LocationKitUtils.getCurrentLocation() == null) {
            HomeEventObserver(this, 1).onChanged(null)
        }
        if (!viewModel.tabsRequested && !viewModel.cachedLocationRequested) viewModel.fetchTabs()
        // With no location known and no permission to read one, the location prompt covers the home.
        if (savedInstanceState == null && LocationKitUtils.getCurrentLocation() == null &&
            HomeLocationFragment.getLocationPermissionState() != "granted"
        ) {
            showLocationPrompt()
        }
    }

    /** The location prompt over the home, unless it shows already. */
    fun showLocationPrompt() {
        if (supportFragmentManager.findFragmentByTag(HomeLocationFragment.TAG) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.permission_container, HomeLocationFragment(), HomeLocationFragment.TAG)
            .commit()
    }

    /** The side drawer over the home, on the back stack, so that Back or its close takes it away. */
    fun openDrawer() {
        if (supportFragmentManager.findFragmentByTag(DRAWER_TAG) != null) return
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DrawerFragment(), DRAWER_TAG)
            .addToBackStack(DRAWER_TAG)
            .commit()
    }

    /** The shown tab's lists load their feed again. */
    fun refreshPage() {
        val page = pagerAdapter?.getFragment(binding.viewPager.currentItem) ?: return
        if (!page.isAdded) return
        page.childFragmentManager.fragments.filterIsInstance<HomeListFragment>().forEach { HomeListFragment.onSearchRefresh(it) }
    }

    /** Whether the bottom bar has a tab of [tabEnum]'s kind. */
    fun isTabPresent(tabEnum: TabEnum): Boolean =
        viewModel.tabsResource.value?.data?.any { it.id == tabEnum.id } == true

    override fun isTabsEnabled(): Boolean = !viewModel.tabsResource.value?.data.isNullOrEmpty()

    override fun getSelectedTab(): TabEnum? {
        val tab = viewModel.tabsResource.value?.data?.getOrNull(viewModel.selectedTabPosition.value ?: 0)
        return TabEnum.values().firstOrNull { it.id == tab?.id }
    }

    override fun getTabMargin(): Int = findViewById<View>(R.id.bottom_navigation_bar).height

    override fun reload(forceRefresh: Boolean) {
        viewModel.fetchTabs()
    }

    /** A page (TabsFragment) for each of the home response's tabs, in the bar's order. */
    class TabsPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        private val fragments = HashMap<Int, Fragment>()

        var tabs: List<Tab> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment = TabsFragment.newInstance(tabs[position])

        override fun getItemId(position: Int): Long = tabs[position].id.hashCode().toLong()

        override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragments[position] = it as Fragment }

        /** The page at [position], once the pager has made it. */
        fun getFragment(position: Int): Fragment? = fragments[position]
    }
}
