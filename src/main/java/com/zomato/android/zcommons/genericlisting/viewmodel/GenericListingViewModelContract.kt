/*
 * Declares what a generic listing page's view observes and calls on its view model: streams for
 * the list, header, buttons, overlay, refresh, polling and alerts, one-shot events, and fetch,
 * reload and action handling. In GenericListingViewModel, actions given to handleAction come back
 * out through these streams, such as openPageEvent or dismissEvent.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModelContract
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.common.CommonEventData
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPollingModel
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

interface GenericListingViewModelContract : BaseCommonsKitViewModelContract {
    /**
     * Star-projected, so observers get values with no known element type.
     */
    val primaryLiveData: MediatorLiveData<*>
    val secondaryLiveData: MediatorLiveData<*>
    /**
     * Read-only here, unlike the MutableLiveData members, which any holder of the contract can
     * also set.
     */
    val rvLiveData: LiveData<List<UniversalRvData>>
    val headerLiveData: MutableLiveData<HeaderData>
    val buttonLiveData: MutableLiveData<ButtonData>
    val bottomButtonLiveData: MutableLiveData<BottomButtonContainer>
    val blockerLiveData: MutableLiveData<List<BlockerItemData>>
    val overlayLiveData: LiveData<NitroOverlayData>
    val pullToRefreshLiveData: MutableLiveData<PullToRefreshModel>
    val pollingLiveData: MutableLiveData<GenericListingPollingModel>
    val alertLiveData: MutableLiveData<CommonEventData<AlertData>>
    val toastEvent: LiveData<CommonEventData<String?>>
    val nativeAlertDialogEventLiveData: LiveData<CommonEventData<AlertActionData>>
    val actionItemLiveData: LiveData<ActionItemData>
    val openPageEvent: SingleLiveEvent<OpenGenericListingPageAction>
    val dismissEvent: SingleLiveEvent<CommonEventData<Boolean>>
    /**
     * Null means no loaded state has been recorded yet; GenericListingViewModel reads it from
     * isDataLoaded, which starts null.
     */
    val isDataLoadedValue: Boolean?
    fun reload()
    /**
     * Returns true only when the action was consumed; GenericListingViewModel returns false for
     * action data of any type it does not handle.
     */
    fun handleAction(data: ActionItemData?): Boolean
    fun fetchData()
    fun getSnippetData(): List<SnippetResponseData>?
    val actionPairLiveData: MutableLiveData<Pair<String?, ActionItemData?>>
    fun emitActionPair(
        actionItemData: ActionItemData?,
        resourceId: String?
    )
    val colorLiveData: MutableLiveData<ColorData>
}
