package com.zomato.dining.trBookingFlowV2.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.databinding.TrBookingAerobarBinding
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The table-booking page; its bottom button runs the booking's actions, its aerobar opens and closes its footer. */
class TrBookingFragment : Fragment() {

    companion object {
        /**
         * Opens the aerobar's footer [container] when it [wasExpanded] not, else closes it, turning the
         * accordion [icon] to match; [position] is the aerobar's place on the page.
         */
        @JvmStatic
        fun toggleFooter(container: View, wasExpanded: Boolean, icon: View, @Suppress("UNUSED_PARAMETER") position: Int) {
            container.visibility = if (wasExpanded) View.GONE else View.VISIBLE
            icon.rotation = if (wasExpanded) 0f else 180f
        }
    }

    /** The host told of the page's back button; without one the button presses back. */
    interface Interaction {
        fun onBackClicked()
    }

    var interaction: Interaction? = null

    /** The page's state: the refresh last asked for, the page's request params and each fetch of the page. */
    class TrBookingViewModel : ViewModel() {
        var refreshData: RefreshTrBookingPageActionData? = null
            private set
        val requestParams: HashMap<String, String> = HashMap()
        val pageFetchLiveData = MutableLiveData<Map<String, String>>()

        fun updateRefreshData(data: RefreshTrBookingPageActionData?, extraData: Any?) {
            refreshData = data
        }

        fun fetchPage(params: Map<String, String>, isPagination: Boolean) {
            pageFetchLiveData.value = params
        }
    }

    /** The page's views: its container, which shows a loader while the page loads, and the aerobar at its bottom. */
    class Binding(context: Context) {
        val pageContainer = PageContainer(context)
        val aerobarLayout: TrBookingAerobarBinding =
            TrBookingAerobarBinding.bind(LayoutInflater.from(context).inflate(R.layout.tr_booking_aerobar, pageContainer, false).also { pageContainer.addView(it) })
    }

    class PageContainer(context: Context) : FrameLayout(context) {
        private val loader = ProgressBar(context).also { addView(it) }

        fun setLoading(loading: Boolean) {
            loader.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    lateinit var binding: Binding

    /** The sections that show a loader while the page reloads. */
    var sectionLoaders: List<Int> = emptyList()
        private set

    fun getViewModel(): TrBookingViewModel = ViewModelProvider(this)[TrBookingViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Binding(inflater.context).also { binding = it }.pageContainer

    /** Redraws the page from the view model's state. */
    fun refreshViews() {
        binding.pageContainer.setLoading(false)
    }

    fun showSectionLoaders(indexes: List<Int>?) {
        sectionLoaders = indexes.orEmpty()
    }

    fun handleBookingClickAction(clickAction: ActionItemData?) {
        DiningClickActionHandler.handleClickAction(clickAction, activity)
    }
}
