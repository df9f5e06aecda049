package com.zomato.gamification.handcricket.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.logging.AppLogger
import com.zomato.gamification.GamificationCuratorImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The hand-cricket lobby's state: the page last loaded (its header and curated snippets), the
 * overlay shown while loading or after a failure, and the click actions to open.
 */
class HCLobbyVM(
    private val initModel: HCLobbyInitModel?,
    private val curator: GamificationCuratorImpl,
    private val repo: HCLobbyRepo,
    private val host: HCLobbyFragment,
    val snippetInteractionProvider: HCLobbyFragmentSnippetInteractionProvider
) : ViewModel() {

    val currentResponse = MutableLiveData<HCLobbyResponse?>()
    val rvItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val actionItemEvent = SingleLiveEvent<ActionItemData>()

    /** Loads the lobby page: a shimmer while it loads, the page once it came, else the retry view. */
    fun getData() {
        overlayLiveData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_SHIMMER }
        viewModelScope.launch {
            try {
                val response = repo.fetchLobby(initModel?.pageType, initModel?.postBody)
                // The server's refusal ({"status":"failed"}, e.g. for an unknown page type) carries no lobby header.
                checkNotNull(response.headerData) { "No lobby for page type ${initModel?.pageType}" }
                currentResponse.value = response
                rvItemsLiveData.value = curator.curateItems(response.headerData?.items)
                overlayLiveData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NONE }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.logException(e)
                overlayLiveData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW; ncvType = 1 }
            }
        }
    }

    /** A tapped action (the header's or its bottom button's) goes to the lobby screen to open; none does nothing. */
    fun handleActionItemData(actionItemData: ActionItemData?, source: String?) {
        if (actionItemData == null) return
        actionItemEvent.value = actionItemData
    }
}
