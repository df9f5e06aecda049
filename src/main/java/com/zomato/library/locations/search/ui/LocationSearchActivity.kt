package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.databinding.ActivityLocationSearchBinding
import com.zomato.library.locations.db.LocationDatabase
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.launch

/**
 * The location search screen: [LocationSearchFragment] lists and searches locations; a location
 * picked for the caller comes back under [EXTRA_ZOMATO_LOCATION] (a saved address also under
 * [AddressFormActivity.EXTRA_USER_ADDRESS]) and becomes the app's location; a picked place is also
 * remembered among the recent locations that the search lists.
 */
open class LocationSearchActivity : AppCompatActivity(), LocationSearchFragment.Listener, LocationSearchFragment.Interaction,
    SaveAddressFragment.Communicator, ConfirmLocationFragment.ViewInterface, ConfirmLocationFragment.LocationSearchUi {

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

        /** Runs [action] on [activity] after the keyboard is put away, once the current frame is done. */
        @JvmStatic
        fun performAction(activity: LocationSearchActivity, action: Runnable) {
            KeyboardHelper.hideKeyboard(activity)
            activity.binding.root.post(action)
        }
    }

    lateinit var binding: ActivityLocationSearchBinding
    lateinit var model: LocationSearchActivityViewModel

    /** Set before a back press that is to close the screen itself, not just the panel shown. */
    var closeOnBack: Boolean = false

    /** Where a back press came from: a tap on the dimmed background closes the screen itself. */
    enum class BackPressSource { Background }

    var backPressSource: BackPressSource? = null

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
        model.saveAddressEvent.observe(this) { showSaveAddress(it) }
        model.messageEvent.observe(this) { showMessageData(it) }
        model.alertEvent.observe(this) { AlertDialog.Builder(this).setTitle(it?.title).setMessage(it?.message).setPositiveButton(android.R.string.ok, null).show() }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LocationSearchFragment.newInstance(config), LocationSearchFragment.TAG)
                .commitNow()
        }
    }

    /** An address was added elsewhere: the address list is loaded again when [forceRefresh] asks it. */
    fun handleRefresh(forceRefresh: Boolean) {
        if (forceRefresh) refreshLocation()
    }

    /** A container that shows the location picker fills the screen, or wraps its content. */
    fun setContainerFullScreen(container: View, fullScreen: Boolean) {
        val params = container.layoutParams ?: return
        params.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        container.layoutParams = params
    }

    /** In full-screen mode the header row gives way to the picker. */
    fun setFullScreenMode(fullScreen: Boolean) {
        (binding.title.parent as? View)?.visibility = if (fullScreen) View.GONE else View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (closeOnBack || backPressSource == BackPressSource.Background) {
            finish()
            return
        }
        super.onBackPressed()
    }

    fun getFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    override fun getLocationViewModel(): LocationSearchActivityViewModel = model

    fun getSearchViewModel(): LocationSearchActivityViewModel = model

    override fun searchHandler(): LocationSearchActivityViewModel = model

    override fun refreshLocation() {
        (getFragmentByTag(LocationSearchFragment.TAG) as? LocationSearchFragment)?.refreshAddresses()
    }

    override fun onMapFooterChanged(footer: LocationMapFooter?) = setFooter(footer)

    override fun getLocationHandler(): LocationSearchViewModel = (getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment).viewModel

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

    /** The picked place is saved as an address: the save-address sheet covers the search. */
    fun showSaveAddress(location: ZomatoLocation) {
        KeyboardHelper.hideKeyboard(this)
        binding.fragmentContainer.visibility = View.GONE
        binding.detailsContainer.visibility = View.GONE
        binding.saveAddressContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.save_address_container, SaveAddressFragment.newInstance(location, model.config.source?.source), SaveAddressFragment.TAG)
            .commitAllowingStateLoss()
    }

    /** Another place is picked for the address: the sheet gives way to the search again. */
    override fun showLocationSearch(config: LocationSearchActivityStarterConfig) {
        getFragmentByTag(SaveAddressFragment.TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        getFragmentByTag(ConfirmLocationFragment.TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        binding.saveAddressContainer.visibility = View.GONE
        binding.detailsContainer.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    override fun openSearch(config: LocationSearchActivityStarterConfig) = showLocationSearch(config)

    /** The address the sheet saved is handed out. */
    override fun finishScreen() {
        val saved = (getFragmentByTag(SaveAddressFragment.TAG) as? SaveAddressFragment)?.viewmodel?.resultEvent?.value
        if (saved != null) model.onAddressResult(saved) else finish()
    }

    override fun locationSearchUi(): ConfirmLocationFragment.LocationSearchUi = this

    /** The place to change: the map gives way to the search list. */
    override fun startLocationSearch(config: LocationSearchActivityStarterConfig) = showLocationSearch(config)

    override fun showText(text: TextData) {
        binding.title.text = text.text
    }

    /** The footer and header the server may send carry nothing this screen draws. */
    override fun setFooter(footer: LocationMapFooter?) {}

    override fun setHeader(headerInfo: HeaderInfo?) {}

    override fun showUpdatePrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel) {
        val prompt = UpdateLocationPromptFragment().apply { arguments = Bundle().apply { putSerializable("init_model", initModel) } }
        supportFragmentManager.beginTransaction().add(prompt, "UpdateLocationPromptFragment").commitAllowingStateLoss()
    }

    override fun showMessageData(data: MessageData?) {
        val text = data?.message ?: data?.title ?: return
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /** The place the confirm page found is picked. */
    override fun onZomatoLocationFound(location: ZomatoLocation?) {
        location?.let { model.onExternalLocation(it) }
    }

    override fun onSuggestionSelected(event: AddressModel.LocationSuggestionSelected) = model.onLocationSuggestionSelected(event)

    override fun onSearchDismissed() = model.onLocationSearchDismissed()

    override fun showAddressResult(result: AddressResultModel) = model.onAddressResult(result)

    private fun confirmMap(): LocationMapFragment? =
        (getFragmentByTag(ConfirmLocationFragment.TAG) as? ConfirmLocationFragment)
            ?.childFragmentManager?.findFragmentByTag(LocationMapFragment.TAG) as? LocationMapFragment

    override fun panMapTo(latLng: ZLatLng?) {
        latLng ?: return
        confirmMap()?.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
    }

    override fun zoomToBounds(bounds: LatLngBounds?) {
        bounds ?: return
        confirmMap()?.googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
    }

    override fun centerMapOn(latLng: ZLatLng) {
        confirmMap()?.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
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
        if (model.config.shouldPerformAddressSelection) updateSelectedLocation(location)
        // A place picked (not a saved address) is kept among the recent locations; the write outlives this screen.
        if (result.userAddress == null) {
            val store = LocationDatabase.getInstance(applicationContext).locationDao()
            ProcessLifecycleOwner.get().lifecycleScope.launch { store.saveLocation(location) }
        }
        finish()
    }
}
