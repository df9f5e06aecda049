package com.application.zomato.search.events.viewModel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.search.events.model.EventsTitleData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The events page (events near the user): its rows in [getAdapter], its title in the header
 * ([headerViewModel], [titleLiveData]), the full-screen overlay ([overlayLiveData]) for a first
 * load and the list overlay ([listOverlayData]) for later pages.
 */
class EventsViewModel : ViewModel() {

    /** What the page's screen hears: a load ended, the page got its title. */
    interface Listener {
        fun onLoadFinished()
        fun updateTitle(title: String)
    }

    /** Where the page's events come from: the collection's [title]. */
    class Repository(val title: String?)

    /** The page header's view model: its title row. */
    class HeaderViewModel : BaseObservable() {
        var titleData: EventsTitleData? = null
    }

    var listener: Listener? = null
    var repository: Repository? = null
    val headerViewModel = HeaderViewModel()
    val titleLiveData = MutableLiveData<EventsTitleData>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>(NitroOverlayData())
    val listOverlayData = NitroOverlayData()
    val listOverlayLiveData = MutableLiveData<NitroOverlayData?>()

    private val adapter = EventsAdapter()

    fun getAdapter(): EventsAdapter = adapter

    /** Whether the list ends with its load-more row (a next page is being loaded). */
    fun isLoadMoreShown(): Boolean = adapter.items.lastOrNull()?.type == EventsAdapter.TYPE_LOAD_MORE

    /** A page arrived: the list overlay goes away. */
    fun onDataLoaded() {
        listOverlayLiveData.value = null
    }

    fun showLoading() {
        val data = overlayLiveData.value ?: NitroOverlayData()
        data.setOverlayType(2)
        overlayLiveData.value = data
    }

    fun updateOverlay(data: NitroOverlayData?) {
        overlayLiveData.value = data
    }

    fun showListOverlay(data: NitroOverlayData) {
        listOverlayLiveData.value = data
    }
}
