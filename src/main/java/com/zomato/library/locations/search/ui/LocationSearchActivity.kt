package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.databinding.ActivityLocationSearchBinding
import com.zomato.library.locations.db.LocationDatabase
import kotlinx.coroutines.launch

/**
 * The location search screen: [LocationSearchFragment] lists and searches locations; a location
 * picked for the caller comes back under [EXTRA_ZOMATO_LOCATION] (a saved address also under
 * [AddressFormActivity.EXTRA_USER_ADDRESS]) and becomes the app's location; a picked place is also
 * remembered among the recent locations that the search lists.
 */
open class LocationSearchActivity : AppCompatActivity(), LocationSearchFragment.Listener, LocationSearchFragment.Interaction {

    companion object {
        const val EXTRA_STARTER_CONFIG = "location_search_starter_config"
        const val EXTRA_ZOMATO_LOCATION = "extra_zomato_location"

        @JvmStatic
        fun createIntent(context: Context, config: LocationSearchActivityStarterConfig): Intent =
            Intent(context, LocationSearchActivity::class.java).putExtra(EXTRA_STARTER_CONFIG, config)

        @JvmStatic
        fun startForResult(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, config), requestCode)
        }

        /** The picked location becomes the one the app browses for. */
        @JvmStatic
        fun updateSelectedLocation(location: ZomatoLocation) {
            LocationKitUtils.updateLocation(location)
        }
    }

    lateinit var binding: ActivityLocationSearchBinding
    lateinit var model: LocationSearchActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val config = intent.getSerializableExtra(EXTRA_STARTER_CONFIG) as? LocationSearchActivityStarterConfig ?: LocationSearchActivityStarterConfig()
        model = ViewModelProvider(this, LocationSearchActivityViewModel.Factory(config))[LocationSearchActivityViewModel::class.java]

        binding.title.text = config.title ?: getString(R.string.location_search_title)
        binding.backButton.setOnClickListener { model.onLocationSearchDismissed() }
        model.finishEvent.observe(this, LocationSearchNavigationObserver(this, 0))
        model.confirmLocationEvent.observe(this, LocationSearchNavigationObserver(this, 1))
        model.resultEvent.observe(this) { onResult(it) }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LocationSearchFragment.newInstance(config), LocationSearchFragment.TAG)
                .commitNow()
        }
    }

    fun getFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    override fun getLocationViewModel(): LocationSearchActivityViewModel = model

    override fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        model.confirmLocationEvent.value = initModel
    }

    /** The search list gives way to the map. */
    fun prepareConfirmLocation() {
        KeyboardHelper.hideKeyboard(this)
        binding.fragmentContainer.visibility = View.GONE
        binding.detailsContainer.visibility = View.VISIBLE
    }

    fun showConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.details_container, ConfirmLocationFragment.newInstance(initModel), ConfirmLocationFragment.TAG)
            .commitAllowingStateLoss()
    }

    override fun setLoadState(loadState: LoadState, tag: Int) {
        binding.progressBar.visibility = if (loadState == LoadState.LOADING) View.VISIBLE else View.GONE
    }

    override fun onAddressSelected(addressResult: AddressResultModel) {
        model.onAddressResult(addressResult)
    }

    /** An address saved or changed elsewhere: the address book is loaded again. */
    override fun onAddressUpdated(response: AddressNetworkResponse?) {
        (getFragmentByTag(LocationSearchFragment.TAG) as? LocationSearchFragment)?.refreshAddresses()
    }

    /** An address saved through the add-address form reloads the address book. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) onAddressUpdated(null)
    }

    private fun onResult(result: AddressResultModel) {
        val location = result.zomatoLocation ?: return
        KeyboardHelper.hideKeyboard(this)
        val data = Intent().putExtra(EXTRA_ZOMATO_LOCATION, location)
        result.userAddress?.let { data.putExtra(AddressFormActivity.EXTRA_USER_ADDRESS, it) }
        setResult(Activity.RESULT_OK, data)
        updateSelectedLocation(location)
        // A place picked (not a saved address) is kept among the recent locations; the write outlives this screen.
        if (result.userAddress == null) {
            val store = LocationDatabase.getInstance(applicationContext).locationDao()
            ProcessLifecycleOwner.get().lifecycleScope.launch { store.saveLocation(location) }
        }
        finish()
    }
}
