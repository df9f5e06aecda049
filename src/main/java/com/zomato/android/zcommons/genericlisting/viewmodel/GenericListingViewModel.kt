package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.datatransport.runtime.scheduling.jobscheduling.DispatchingFunction
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceMapper
import com.zomato.android.zcommons.genericlisting.data.ActionStringData
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepository
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPollingModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.common.CommonEventData
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

/**
 * View model of the generic listing page: maps the repository data into the LiveData rendered by the view
 * and handles the actions coming from the page.
 *
 * LiveData's which are available for external clients to observe
 *
 * [pullToRefreshLiveData] to observe whether a PTR should be shown or not
 * [rvLiveData] to observe list of data to be set into the recycler view
 * [headerLiveData] to observe header data
 * [overlayLiveData] to observe the overlay details if available
 * [alertLiveData] to observe the alert data to be displayed
 * [nativeAlertDialogEventLiveData] to observe to the native alert dialog data to be displayed if action to be performed
 * on a button click and a native alert dialog needs to be shown.
 * [dismissEvent] single event to to observe dismiss action.
 * [bottomButtonLiveData] to observe the bottom button container data
 *
 */

class GenericListingViewModel(val repository: GenericListingRepository) : BaseCommonsKitViewModel(), GenericListingViewModelContract {

    /**
     * Rv live data
     */

    override val rvLiveData = MutableLiveData<List<UniversalRvData>>()
    /**
     * Public and mutable, so callers may set it. Until then isDataLoadedValue reads null.
     */
    var isDataLoaded : Boolean?=null
    var snippets: List<SnippetResponseData>? = null
    override val isDataLoadedValue: Boolean?
        get() = isDataLoaded
    override val headerLiveData = MutableLiveData<HeaderData>()
    override val buttonLiveData = MutableLiveData<ButtonData>()
    override val bottomButtonLiveData = MutableLiveData<BottomButtonContainer>()
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override val pullToRefreshLiveData = MutableLiveData<PullToRefreshModel>()
    override val pollingLiveData = MutableLiveData<GenericListingPollingModel>()
    override val openPageEvent = SingleLiveEvent<OpenGenericListingPageAction>()
    override val actionPairLiveData = MutableLiveData<Pair<String?, ActionItemData?>>()
    val alertDialogEvent = MutableLiveData<CommonEventData<AlertActionData>>()
    override val dismissEvent = SingleLiveEvent<CommonEventData<Boolean>>()
    override val alertLiveData = MutableLiveData<CommonEventData<AlertData>>()
    override val toastEvent = SingleLiveEvent<CommonEventData<String?>>()
    override val nativeAlertDialogEventLiveData: LiveData<CommonEventData<AlertActionData>>
        get() = alertDialogEvent
    /**
     * Exposed straight from the repository, with no mapping, so emissions come from the
     * repository.
     */
    override val actionItemLiveData: LiveData<ActionItemData> = repository.getActionItemLiveData()
    override val blockerLiveData = MutableLiveData<List<BlockerItemData>>()
    override val colorLiveData = MutableLiveData<ColorData>()
    /**
     * Built once at construction from the constructor repository, so a new repository needs a new
     * view model.
     */
    override val primaryLiveData: MediatorLiveData<*> = primaryLiveData(repository)
    override val secondaryLiveData: MediatorLiveData<*> = secondaryLiveData(repository)

    /**
     * Returns whatever was last assigned to snippets, or null if nothing was.
     */
    override fun getSnippetData(): List<SnippetResponseData>? = snippets
    /**
     * Function initiates the reloading of this page
     */
    override fun reload() {
        repository.reload()
    }

    /**
     * Handles the supported action types, returns true if the action was consumed
     */
    override fun handleAction(data: ActionItemData?) : Boolean {
        // Checked before actionData, so a "dismiss_page" action dismisses whatever its actionData
        // holds. A null data gives false here because the null-safe equals extension returns false
        // for a null receiver.
        if (data?.actionType.equals("dismiss_page")) {
            // postValue lets this run off the main thread. Several quick posts may collapse into
            // only the last value.
            dismissEvent.postValue(CommonEventData(true))
            return true
        } else {
            // Branches are tried in order and the first type match wins, so moving a branch
            // changes which event fires.
            if (data?.actionData is OpenGenericListingPageAction) {
                openPageEvent.postValue((data?.actionData as? OpenGenericListingPageAction))
                return true
            } else if (data?.actionData is AlertActionData) {
                alertDialogEvent.postValue(CommonEventData(data?.actionData as AlertActionData))
                return true
            } else if (data?.actionData is ActionStringData) {
                // A null action string is still passed on, and the action still counts as
                // consumed.
                val string = (data?.actionData as? ActionStringData)?.getActionString()
                repository.handleActionString(string)
                return true
            } else if (data?.actionData is AlertData) {
                // Uses value, not postValue, so the alert and toast branches must run on the main
                // thread.
                alertLiveData.value = CommonEventData(data?.actionData as AlertData)
                return true
            } else if (data?.actionData is ToastActionData) {
                // A toast with no title still emits an event, carrying null text.
                toastEvent.value = CommonEventData((data.actionData as? ToastActionData)?.title?.text)
                return true
            }else {
                // Unsupported actions, and a null data, fall through to false.
                return false
            }
        }
    }

    /**
     * Initiates fetching of the page data, should be called by page object
     */
    override fun fetchData() {
        repository.fetchData()
    }

    /**
     * super runs first, then the repository is released along with this view model.
     */
    override fun onCleared() {
        super.onCleared()
        repository.onCleared()
    }

    override fun emitActionPair(actionItemData: ActionItemData?,resourceId: String?) {
        // Posted rather than set, so callers need not be on the main thread. Only the latest pair
        // may be delivered.
        actionPairLiveData.postValue(Pair(resourceId, actionItemData))
    }

    /**
     * Maps the repository's primary data for this view model
     */
    private fun primaryLiveData(repository: GenericListingRepository): MediatorLiveData<*> {
        // The mapped result only runs while something observes it.
        val mediatorLiveData = LiveDataTransformations.map(
            repository.getPrimaryLiveData(),
            DispatchingFunction(this, 23)
        )

        return mediatorLiveData
    }

    private fun secondaryLiveData(repository: GenericListingRepository): MediatorLiveData<*> {
        val mediatorLiveData = LiveDataTransformations.map(repository.getSecondaryLiveData(),
            ResourceMapper(1)
        )
        return mediatorLiveData
    }


    class GenericListingViewModelFactory(genericListingRepo: GenericListingRepository) : ViewModelProvider.NewInstanceFactory() {

        val repository: GenericListingRepository = genericListingRepo

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype request such as ViewModel itself. Any
            // unrelated class throws.
            if (modelClass.isAssignableFrom(GenericListingViewModel::class.java))
                return GenericListingViewModel(repository) as T
            else
                throw IllegalArgumentException("Unknown Class Name!")
        }

    }
}
