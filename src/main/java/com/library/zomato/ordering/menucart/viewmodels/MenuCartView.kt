/*
 * Defines the contract a menu and cart view model presents to its screen. It covers one-off events
 * as SingleLiveEvent and other events as LiveData wrapped in CommonEventData, the repository
 * config and Int-keyed repository state maps, and lifecycle hooks. It also covers cart and Gold
 * membership actions, plus handlers for activity results, instructions, page refreshes and status
 * changes. Because it extends UploadManagerListener and LocationFetchCommunicator, an implementer
 * must also answer upload and location-fetch callbacks.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.MenuRepoConfig
import com.library.zomato.ordering.menucart.repo.MenuRepoState
import com.library.zomato.ordering.menucart.repo.MenuRepoStateItem
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope

interface MenuCartView : UploadManagerListener, LocationFetchCommunicator {

    /**
     * Nullable, so callers must handle an absent map before looking up a state by its Int key.
     * repoMap and repoState below are nullable in the same way.
     */
    val repoStateMap: HashMap<Int, MenuRepoStateItem>?
    val coroutineScope: CoroutineScope
    val singleEvent: SingleLiveEvent<Any?>
    val loadEvent: LiveData<CommonEventData<Any?>?>
    val errorEvent: SingleLiveEvent<Any?>
    val progressEvent: LiveData<CommonEventData<Any?>?>
    val dialogEvent: SingleLiveEvent<Any?>
    val instructionsEvent: LiveData<CommonEventData<List<InstructionData>?>?>
    val instructionsMapEvent: LiveData<
            CommonEventData<HashMap<String?, InstructionData?>?>?>
    val arguments: Bundle
    val mediatorData: MediatorLiveData<Any?>
    val locationConfig: LocationSearchActivityStarterConfig
    val actionEvent: LiveData<CommonEventData<ActionItemData?>?>?
    val resultEvent: MutableLiveData<CommonEventData<ActivityResultData?>?>
    val navigationEvent: LiveData<CommonEventData<Any?>?>
    val statusEvent: LiveData<CommonEventData<Resource.Status?>?>
    val toastEvent: SingleLiveEvent<Any?>
    val scrollEvent: SingleLiveEvent<Any?>
    val alertEvent: LiveData<CommonEventData<Any?>?>
    val repoConfig: MenuRepoConfig

    val repoMap: HashMap<Int, MenuRepoState>?
    val repoState: MenuRepoState?
    fun saveCart()
    fun isProMembershipAdded(): Boolean
    val proSaveAmount: Double
    fun onGoldPlanSelected(plan: GoldPlanResult)
    fun setItems(items: ArrayList<Any?>?)
    fun start()
    fun onResume()
    fun onPause()
    fun showMessage(text: String)
    fun resolveAction(actionData: ActionItemData)
    fun isBusy(): Boolean
    fun setLoading(loading: Boolean)

    fun onActivityResult(result: ActivityResultData)
    fun setInstructions(actionMap: HashMap<String, InstructionData>)
    /**
     * The null default lets callers refresh without data. An overriding implementation inherits
     * this default and cannot declare its own.
     */
    fun onRefreshPage(data: MenuRefreshPageData? = null)

    fun onStatusChanged(status: Resource.Status)
}
