package com.zomato.library.locations.newuser.ui.fragments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.rv.renderers.LifecycleAwareLocationRenderer
import com.zomato.library.locations.address.v2.rv.renderers.LocationRenderer
import com.zomato.library.locations.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.NewUserLocationState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ClickActionHandler
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The new-user location page: the place at a point on the map, the places nearby and a button
 * that confirms the chosen place as the user's location.
 */
abstract class NewUserLocationViewModel : ViewModel(), ClickActionHandler {

    /** Load the page; [isReload] when the user asks again after a failed load. */
    class Action(val isReload: Boolean)

    /** How a place was chosen: [fromSearch] when it came back from the location search. */
    class Flag(val fromSearch: Boolean)

    /** What one page load asks for: the point to show. */
    class PageLoadData(val latLng: ZLatLng?)

    /** Whether the page is loading, shown or failed (with the load to run again). */
    class PageState(val isLoading: Boolean, val errorMessage: String? = null, val retry: PageLoadData? = null)

    /** Everything the page shows, and its one-off events. */
    class UiState(
        val mapData: LiveData<GetPageDataResponse.PageData.MapSection>,
        val overlayState: LiveData<Boolean>,
        val rvItems: LiveData<List<UniversalRvData>>,
        val bottomButtonState: LiveData<NewUserLocationState>,
        val addressHeaderData: LiveData<GetPageDataResponse.PageData.AddressHeader>,
        val pageState: LiveData<PageState>,
        val actionEvent: LiveData<ActionItemData>,
        val navigationEvent: LiveData<ZomatoLocation>,
        val toastEvent: LiveData<String>,
        val scrollToPositionEvent: LiveData<Int?>,
    ) {
        /** The point the page shows. */
        var latLng: ZLatLng? = null
    }

    abstract fun getUiState(): UiState

    abstract fun getSnippetInteraction(): LocationRenderer.Interaction

    abstract fun getAddressInteraction(): LifecycleAwareLocationRenderer.Interaction

    abstract fun handleAction(action: Action)

    abstract fun reloadPage(data: PageLoadData)

    abstract fun onLocationSelected(location: ZomatoLocation, flag: Flag)

    /** The place the page stands on: the chosen one, else the point shown. */
    abstract fun getLocationData(): ZomatoLocation

    abstract fun currentState(): NewUserLocationState
}
