/*
 * Runs a location screen that pairs a map with a list of location items and a bottom button, all
 * driven by NewUserLocationViewModel. onViewCreated builds the view model from the
 * "arg_init_config" argument and sets up the list and the map. It then subscribes each LiveData
 * stream in the view model's UI state to the views it drives, either inline or through observer
 * classes that receive this fragment. Clicks return to the view model through listeners that are
 * handed it. The order matters: the view model must exist before the adapter and observers read
 * it, and the first action is sent only after every observer is attached.
 */
package com.zomato.library.locations.newuser.ui.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.activities.ClickActionListener
import com.application.zomato.zomatoPayV3.view.ViewTouchListener
import com.calvizo.calvizoCommonsKit.ui.popup.DispatchingClickListener
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.ui.CustomMapReadyCallback
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.activity.AddressFormActionHandler
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.library.locations.address.v2.rv.LocationListingItemDecoration
import com.zomato.library.locations.address.v2.rv.renderers.LifecycleAwareLocationRenderer
import com.zomato.library.locations.address.v2.rv.renderers.LocationRenderer
import com.zomato.library.locations.address.v2.views.SaveAddressDiffUtilCallback
import com.zomato.library.locations.databinding.FragmentNewUserLocationBinding
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.repo.address.UploadManagerAddressRepo
import com.zomato.library.locations.newuser.repo.newuserlocation.NewUserLocationRepoImpl
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.impl.NewUserLocationViewModelFactory
import com.zomato.library.locations.newuser.utils.tracking.NewUserLocationTrackerImpl
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyIconData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.applyTextWithIcons
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class NewUserLocationFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, while the other lateinit fields are set in onViewCreated. The map
     * field is read by NewUserLocationInitMapCallback and is not set in this class, and reading
     * any of these fields before it is assigned throws.
     */
    lateinit var binding: FragmentNewUserLocationBinding
    lateinit var viewModel: NewUserLocationViewModel
    lateinit var initConfig: NewUserLocationInitConfig
    lateinit var tracker: NewUserLocationTrackerImpl

    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: UniversalAdapter

    lateinit var map: GoogleMap

    /**
     * Registered in a property initializer so that it runs during construction, because the
     * Activity Result API requires registration before the fragment is created. Results go to
     * AddressFormActionHandler.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AddressFormActionHandler(this, 4) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment framework attaches the returned view;
        // the binding then gives typed access to its children.
        val view = inflater.inflate(R.layout.fragment_new_user_location, container, false)
        binding = FragmentNewUserLocationBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.get("arg_init_config") as? NewUserLocationInitConfig)?.let {
            initConfig = it
            tracker = NewUserLocationTrackerImpl()

            val locationRepo = NewUserLocationRepoImpl(LocationFetcherImpl())
            val uploadRepo = UploadManagerAddressRepo()

            val factory = NewUserLocationViewModelFactory(this, locationRepo, uploadRepo, initConfig, tracker)
            // ViewModelProvider scoped to this fragment returns the existing view model across
            // configuration changes, so the factory and the repos passed to it are only used the
            // first time.
            viewModel = ViewModelProvider(
                this,
                factory
            )[NewUserLocationViewModel::class.java]
        }
        layoutManager = LinearLayoutManager(context)
        // Both renderers get their interaction handlers from the view model. The lifecycle-aware
        // renderer is tied to viewLifecycleOwner, so it follows the view's lifetime rather than
        // the fragment's.
        adapter = UniversalAdapter(arrayListOf(
            LocationRenderer(viewModel.getSnippetInteraction()),
            LifecycleAwareLocationRenderer(viewModel.getAddressInteraction(), viewLifecycleOwner)
        ))
        adapter.diffCallback = SaveAddressDiffUtilCallback()
        binding.rvContent.apply {
            layoutManager = this@NewUserLocationFragment.layoutManager
            addItemDecoration(LocationListingItemDecoration(
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            ))
            adapter = this@NewUserLocationFragment.adapter
            addOnItemTouchListener(NewUserScrollListener())
        }

        (childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment)?.let {
            // The map loads asynchronously, and NewUserLocationMapReadyCallback runs through
            // CustomMapReadyCallback once it is ready. The overlay touch and drag listeners are
            // attached only when the map fragment is found.
            it.mapView.getMapAsync(CustomMapReadyCallback(it, NewUserLocationMapReadyCallback(this)))
            binding.mapInclude.mapOverlay.setOnTouchListener(ViewTouchListener(5))
            binding.mapInclude.mapOverlay.setOnDragListener(MapOverlayDragListener())
        }

        observeLiveData(viewModel.getUiState().mapData, viewLifecycleOwner) {
            binding.mapHeader.applyTextData(ZTextData.Companion.create(45, it.header))
            binding.mapInclude.startIcon.applyIconData(it.icon)
            binding.mapInclude.title.applyTextData(ZTextData.Companion.create(45, it.title))
            binding.mapInclude.subtitle.applyTextData(ZTextData.Companion.create(23, it.subtitle))

            binding.mapInclude.endButton.bindButtonData(it.button)
            binding.mapInclude.endButton.setOnClickListener(DispatchingClickListener(it, 11, this, viewModel))

            // Uses the gradient, drawn top to bottom, when bgGradient is set, and white otherwise.
            // Nothing changes while the fragment has no context.
            context?.let { ctx ->
                binding.mapInclude.topContainer.background =
                    it.bgGradient?.getLinearGradientColorDrawable(ctx, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                        ?: ResourceUtils.appContext.getDrawable(R.color.sushi_white)
            }
            val footer = it.footer
            // The footer is shown only when it has a title, so a null footer or a null title hides
            // it. Its background colour is applied only while a context is available.
            if (footer?.title != null) {
                binding.mapInclude.mapFooterContainer.visibility = View.VISIBLE
                binding.mapInclude.mapFooterText.applyTextData(ZTextData.Companion.create(22, footer.title))
                context?.let { ctx ->
                    val bgColor = ZColorData.Companion.create(footer.bgColor)
                    binding.mapInclude.mapFooterContainer.setBackgroundColor(bgColor.getColor(ctx))
                }
            } else {
                binding.mapInclude.mapFooterContainer.visibility = View.GONE
            }
        }
        observeLiveData(viewModel.getUiState().overlayState, viewLifecycleOwner, OverlayStateObserver(this))
        observeLiveData(viewModel.getUiState().rvItems, viewLifecycleOwner, RvItemsObserver(this))
        observeLiveData(viewModel.getUiState().bottomButtonState, viewLifecycleOwner) {
            val buttonData = it.buttonData
            // Disabled only when buttonData is present and isActionDisabled is 1. A null
            // buttonData, or any other value such as 0, leaves the button enabled.
            binding.bottomButton.isEnabled = !(buttonData != null && buttonData.isActionDisabled == 1)
            binding.bottomButton.setButtonData(buttonData)
            // While loading, the label is cleared and clicks are blocked, so only the progress
            // view shows. The else branch restores padding, text, icons and clickability, and it
            // rebinds the click listener with the latest state on each emission.
            if (it.isLoading) {
                binding.bottomButton.text = ""
                binding.bottomButton.isClickable = false
                binding.bottomButtonProgressView.visibility = View.VISIBLE
            } else {
                context?.let { ctx ->
                    binding.bottomButton.compoundDrawablePadding = getDimenPixelOffset(R.dimen.sushi_spacing_micro, ctx)
                }
                // The text colour falls back to white when the data's colour is missing or does
                // not resolve.
                context?.let { ctx ->
                    binding.bottomButton.applyTextWithIcons(
                        buttonData?.text,
                        ctx.getColorFromData(buttonData?.color) ?: ContextCompat.getColor(ctx, R.color.sushi_white),
                        buttonData?.suffixIcon?.code,
                        buttonData?.prefixIcon?.code,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                        true
                    )
                }
                binding.bottomButton.isClickable = true
                binding.bottomButtonProgressView.visibility = View.GONE
                binding.bottomButton.setOnClickListener(ClickActionListener(it, 17, this, viewModel))
            }
        }
        observeLiveData(viewModel.getUiState().addressHeaderData, viewLifecycleOwner) {
            binding.addressHeader.applyTextData(ZTextData.Companion.create(45, it.title))
        }
        observeLiveData(viewModel.getUiState().pageState, viewLifecycleOwner, PageStateObserver(this))
        observeLiveData(viewModel.getUiState().actionEvent, viewLifecycleOwner, ActionEventObserver(this))
        observeLiveData(viewModel.getUiState().navigationEvent, viewLifecycleOwner, NavigationEventObserver(this))
        observeLiveData(viewModel.getUiState().toastEvent, viewLifecycleOwner, ToastEventObserver(this))
        observeLiveData(viewModel.getUiState().scrollToPositionEvent, viewLifecycleOwner) { position ->
            val itemCount = adapter.itemCount
            val index: Int = position!!
            // Positions below 0 or at or above the item count are dropped. The offset is 50 pixels from
            // the list's top edge.
            if (index in 0 until itemCount) {
                layoutManager.scrollToPositionWithOffset(index, 50)
            }
        }
        // Sends the view model its first action once every observer above is attached.
        viewModel.handleAction(NewUserLocationViewModel.Action(false))

        // screen impression
        val builder = ZConsumerTracker.getEventBuilder()
        // The impression carries the session id and the UI state's current latLng as formatted by
        // the tracker; because it reads initConfig, it also depends on the init argument.
        builder.eventName = "LocationMapTemplateScreenImpression"
        builder.value1 = initConfig.sessionId
        builder.value2 = NewUserLocationTrackerImpl.formatLatLng(viewModel.getUiState().latLng)
        Jumbo.logEvent(builder.build())
    }

    companion object
}
