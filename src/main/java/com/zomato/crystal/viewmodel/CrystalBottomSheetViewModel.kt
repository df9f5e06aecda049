/*
 * Declares what a view model must provide to drive the order-tracking bottom sheet. It exposes
 * observable streams for the list, header, carousel, dialogs, toasts, gradients and sizing, plus
 * the calls the view makes on scroll, drag, click and refresh. Views observe the LiveData members
 * and report back through the functions. Many streams are declared as MutableLiveData<*>, so this
 * interface does not fix their payload type. CrystalFragmentViewModel combines this contract with
 * two others.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.snippets.SnippetResponseData

interface CrystalBottomSheetViewModel {

    val isVideoMuted: Boolean
    val refreshLiveData: MutableLiveData<*>
    val orderTimelineLiveData: MutableLiveData<*>
    val actionItemLiveData: LiveData<ActionItemData?>
    val paymentStatusLiveData: MutableLiveData<*>
    /**
     * Typed Void, so the emission itself is the signal and carries no payload.
     */
    val calculateRvChildVisibilityPercentEvent: LiveData<Void>
    /**
     * This is the only var here, so implementers must accept writes to it from the view side.
     */
    var bottomSheetHeight: Int

    fun sendAnalyticsEvent(eventName: String, from: String?, map: HashMap<String, Any>)
    fun resetBottomSheet()
    fun trackAudioViewClickEvent(it: String)
    fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)
    fun setCarouselAutoScroll(value: Boolean?)
    fun clearCarouselState()
    fun handleSnippetAction(position: Int, id: String?)
    fun showErrorMessage(error: String)
    fun onVideoCarouselPositionChange(id: String?, isVideo: Boolean, position: Long)
    /**
     * The input may be null, and the contract still requires a list back.
     */
    fun convertSnippetToRvData(it: SnippetResponseData?): List<UniversalRvData>
    fun calculatePeekHeight(): Int
    val updateGradientHeightWithSlideOffsetLD: MutableLiveData<Float?>
    val modifyBottomSheetHeight: MutableLiveData<Boolean?>
    fun handlePageRefresh(isSnippetUpdate: Boolean, refreshCrystalPageData: RefreshCrystalPageData?)
    fun trackClickEvent(clickEventType: String)
    fun onDishRatingSubmitted(data: DishRatingSnippetData)
    fun addSnippetItems(position: Int, currentItemId: String?, items: ArrayList<UniversalRvData>)
    fun updateOrderList(currentItemId: String, items: ArrayList<UniversalRvData>)
    fun updateRvItemHeight(item: UniversalRvData, newHeight: Float)
    /**
     * The Boolean result is the caller's only feedback. The position, type and callback arguments
     * may all be null.
     */
    fun handleActionItemClick(
        itemData: ActionItemData?, position: UniversalRvData?, type: RVType?, callback: ActionCallback?
    ): Boolean

    fun updateCarousalGalleryCurrentItemId(currentItemId: String?, shouldRefreshLayout: Boolean?)
    /**
     * This Int state is the one that CrystalFragmentViewModel.updateBottomSheetState feeds with
     * newState.
     */
    val currentBottomsheetState: Int
    val isBottomSheetCollapsed: Boolean

    val scrollPositionLiveData: MutableLiveData<*>
    val switchOrderLiveData : MutableLiveData<*>
    val retryLiveData: MutableLiveData<*>

    val carouselLiveData: MutableLiveData<*>
    val notifyItemChangeOnAdapter: LiveData<CommonEventData<UniversalRvData?>>
    val dishRatingLiveData: MutableLiveData<*>
    val snackbarEventLiveData: MutableLiveData<*>
    val showFailureToast: LiveData<CommonEventData<Boolean?>>
    val tipRiderLiveData: MutableLiveData<*>
    val invoiceLiveData: MutableLiveData<*>
    /**
     * This is a MediatorLiveData, so implementers can derive its value from other LiveData sources
     * added to it.
     */
    val combinedStateLiveData: MediatorLiveData<*>
    val gradientLiveData: MutableLiveData<*>
    val nativeAlertDialogEventLiveData: LiveData<CommonEventData<AlertActionData?>>
    /**
     * This is nullable here, but CrystalFragmentViewModel overrides it as a non-null Int.
     */
    val currentRvPosition: Int?
    val tipRiderEvent: LiveData<CommonEventData<OpenTipCartAction?>>
    val bottomSheetTopGradientData: MutableLiveData<GradientColorData?>
    /**
     * A SingleLiveEvent member, meant for one-off carousel events rather than lasting state.
     */
    val carouselEvent: SingleLiveEvent<*>
    val headerLiveData: MutableLiveData<*>
    val peekHeightLiveData: MutableLiveData<*>
    val toastLiveData: MutableLiveData<*>
    val dialogLiveData: MutableLiveData<*>
    val closeBottomSheetLiveData: MutableLiveData<*>
    val videoPlayerLiveData: MutableLiveData<*>
}
