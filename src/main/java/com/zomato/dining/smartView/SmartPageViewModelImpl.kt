package com.zomato.dining.smartView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieComposition
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.OverlayDataUtils
import com.zomato.arkit.data.ARModelsData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import kotlinx.coroutines.launch

/**
 * The smart menu: loads the dishes' 3D models and shows them as a carousel; the screen shows the
 * selected one in the 3D view or in AR. A failed load shows the error overlay.
 */
class SmartPageViewModelImpl(private val repo: SmartPageRepo) : ViewModel() {

    val rvItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val actionLiveData = SingleLiveEvent<ActionItemData>()
    val selectModelEvent = SingleLiveEvent<Int>()

    var shouldShowCameraRequest = false
    var awaitingCameraPermission = false
    var shouldOpenAr = false

    var isArTabFirst: Boolean? = null
    var arConfig: SmartPageResponse.ViewConfig? = null
    var threeDConfig: SmartPageResponse.ViewConfig? = null
    /** The loader animations loaded so far, by url. */
    val lottieCompositions = HashMap<String, LottieComposition>()

    var selectedIndex = 0
    var arModels: List<ARModelsData> = emptyList()
    /** The models loaded so far, by url. */
    val loadedModels = HashMap<String, ARModelsData>()

    private var shareAction: ActionItemData? = null

    /** The page button's action for each model; the one of the selected model is current. */
    var actionButtons: List<ActionItemData>? = null
    val currentActionIndex: Int
        get() = selectedIndex

    fun loadPage(params: Map<String, String>?) {
        overlayLiveData.value = OverlayDataUtils.getLoadingOverlayData()
        viewModelScope.launch {
            val page = repo.fetchPage(params)
            if (page == null) {
                overlayLiveData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW }
                return@launch
            }
            isArTabFirst = page.isArTabFirst
            arConfig = page.arConfig
            threeDConfig = page.threeDConfig
            shareAction = page.shareAction
            actionButtons = page.actionButtons
            arModels = page.models.orEmpty()
            rvItemsLiveData.value = listOf(
                BaseHorizontalSnapRvData(arModels.map { V2ImageTextSnippetDataType1(ImageData(it.imageUrl), TextData(it.name)) })
            )
            overlayLiveData.value = NitroOverlayData()
            page.defaultAction?.let { actionLiveData.value = it }
            selectModelEvent.value = selectedIndex
        }
    }

    fun onShareClicked() {
        shareAction?.let { actionLiveData.value = it }
    }

    class Factory(private val repo: SmartPageRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SmartPageViewModelImpl(repo) as T
    }
}
