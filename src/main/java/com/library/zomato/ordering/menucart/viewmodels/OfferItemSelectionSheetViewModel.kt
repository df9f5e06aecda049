package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.tracking.FreebieTracker

/**
 * The offer item selection sheet's state: whether a pick is required, skipped, or skipped before the offer is
 * fulfilled; the cart it picks the free dish for, and its tracking.
 */
class OfferItemSelectionSheetViewModel(
    private val sheetModel: OfferItemSelectionSheetModel?,
    val cartRepo: CartRepoImpl,
    val initialPayload: String? = null
) : ViewModel() {

    val itemSelectionRequired: MutableLiveData<Boolean> = MutableLiveData()
    val itemSelectionSkipped: MutableLiveData<Boolean> = MutableLiveData()
    val itemSelectionSkippedPreFulfillment: MutableLiveData<Boolean> = MutableLiveData()

    val freebieTracker = FreebieTracker()

    /** What opened the sheet. */
    val sourceType: String? = sheetModel?.source

    /** Where the sheet's button taps are reported from: the cart's restaurant; tab, page and section when known. */
    val cartTracker = CartTracker(resId = cartRepo.resId.toString())

    fun getSheetModel(): OfferItemSelectionSheetModel? = sheetModel

    class CartTracker(
        val resId: String?,
        val tabId: String? = null,
        val pageType: String? = null,
        val pageId: String? = null,
        val sectionType: String? = null,
        val sectionId: String? = null,
        val isDialogTrackingEnabled: Boolean = true
    )
}
