package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.ExecutorProvider
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.commons.network.Resource

/**
 * The app's main screen and its launcher: the tab pager, the bottom bar with the home response's
 * tabs, the state container that shows loading and errors over them, and the floating view container.
 */
class HomeActivity : AppCompatActivity() {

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
        }
        viewModel = ViewModelProvider(this, HomeViewModel.Factory(HomeDataFetcherImpl()))[HomeViewModel::class.java]
        val navigationBar = findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        viewModel.tabsResource.observe(this) { resource ->
            resource.data?.let { tabs ->
                navigationBar.setTabs(tabs)
                navigationBar.setSelectedTab(viewModel.selectedTabPosition.value ?: 0)
            }
        }
        viewModel.selectedTabPosition.observe(this) { navigationBar.setSelectedTab(it) }
        viewModel.homeDataResource.observe(this) { showState(it) }
        if (!viewModel.tabsRequested) viewModel.fetchTabs()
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
