/*
 * Declares what a crystal order-tracking backend must offer: loading, refreshing and retrying
 * crystal pages by order or tracking id, submitting order changes such as cart items, cooking
 * instructions, saved instructions and address, and opening URLs or showing messages. Results are
 * exposed as MutableLiveData holders with star projections, so the holder's type and how values
 * are posted are left to the implementation.
 */
package com.zomato.crystal.repository

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.lib.organisms.snippets.crystal.data.CrystalCookingInstructionsRequestData
import java.io.UnsupportedEncodingException

interface CrystalActions {
    /**
     * With a star-projected MutableLiveData, callers can read values as Any? but cannot set or
     * post values without a cast.
     */
    val successLiveData: MutableLiveData<*>
    val loadingLiveData: MutableLiveData<*>
    val errorLiveData: MutableLiveData<*>
    fun getCrystalResponseLiveData(): MutableLiveData<*>
    /**
     * Only orderId, isPrecache and deliveryTrackerView are required; refreshData, fetchParams and
     * stackId may each be null.
     */
    fun loadCrystalPage(orderId: String, isPrecache: Boolean, deliveryTrackerView: String, refreshData: RefreshCrystalPageData?, fetchParams: Map<String, String>?, stackId: String?)
    fun trackOrder(orderId: String, source: String, pageSource: String?)
    fun retryLastRequest()
    val selectedOrderId: String?
    fun clearState()
    fun fetchCrystalPage(trackingId: String)
    val actionLiveData: MutableLiveData<*>
    fun handleApiAction(actionData: ApiCallActionData?)
    val navigationLiveData: MutableLiveData<*>
    fun refreshCrystalPage(trackingId: String?)
    val refreshLiveData: MutableLiveData<*>
    val instructionsLiveData: MutableLiveData<*>
    fun openUrl(url: String?)
    fun showMessage(data: String, type: String)
    /**
     * Throws makes Java callers see InitializationException as a checked exception, and the
     * Boolean result reports whether the order passes validation.
     */
    @Throws(InitializationException::class)
    fun validateOrder(orderId: String, orderStage: String?, source: String): Boolean
    fun submitCartItems(orderId: String, items: ArrayList<*>)
    fun sendCookingInstructions(orderId: String, data: ArrayList<CrystalCookingInstructionsRequestData>)
    fun saveInstruction(orderId: String, data: InstructionData)
    fun updateAddress(orderId: String, id: String)
    /**
     * The declared UnsupportedEncodingException reaches Java callers as checked, and the callback
     * may be null.
     */
    @Throws(UnsupportedEncodingException::class)
    fun performAction(data: CrystalActionApiData, callback: ActionCallback?)
    fun getTrackingId(): String?
}
