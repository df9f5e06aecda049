package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.calvizo.calvizoCommonsKit.utils.ExecutorProvider
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.network.Resource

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
    }

    private lateinit var viewModel: HomeViewModel

    fun getViewModel(): HomeViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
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
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val pagerAdapter = TabsPagerAdapter(supportFragmentManager)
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
        viewModel.selectedTabPosition.observe(this) {
            navigationBar.setSelectedTab(it)
            viewPager.currentItem = it
        }
        viewModel.homeDataResource.observe(this) { showState(it) }
        if (!viewModel.tabsRequested) viewModel.fetchTabs()
        // With no location known and no permission to read one, the location prompt covers the home.
        if (savedInstanceState == null && LocationKitUtils.getCurrentLocation() == null &&
            HomeLocationFragment.getLocationPermissionState() != "granted"
        ) {
            supportFragmentManager.beginTransaction()
                .add(R.id.permission_container, HomeLocationFragment(), HomeLocationFragment.TAG)
                .commit()
        }
    }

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
    private class TabsPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        var tabs: List<Tab> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment = TabsFragment.newInstance(tabs[position])

        override fun getItemId(position: Int): Long = tabs[position].id.hashCode().toLong()
    }

    /** Success hides the state container; loading shows it; an error shows it with the server's title or the failure. */
    private fun showState(resource: Resource<*>) {
        val stateContainer = findViewById<View>(R.id.state_container)
        val errorContainer = findViewById<View>(R.id.error_container)
        when (resource.status) {
            Resource.Status.SUCCESS -> stateContainer.visibility = View.GONE
            Resource.Status.LOADING -> {
                errorContainer.visibility = View.GONE
                stateContainer.visibility = View.VISIBLE
            }
            else -> {
                findViewById<TextView>(R.id.error_title).text =
                    (resource.data as? com.application.zomato.tabbed.data.HomeData)?.title ?: resource.message
                errorContainer.visibility = View.VISIBLE
                stateContainer.visibility = View.VISIBLE
            }
        }
    }
}
