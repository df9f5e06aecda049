package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsCode.common.util.commonCoroutineContext
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.zomato.commons.common.CommonEventData
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The quick-delivery order-tracking page's state: the order's header and the timeline of the
 * stages it has gone through, fetched from the order-tracking API.
 */
class CrystalViewModel(private val orderId: String) : BaseViewModel() {

    class Factory(private val orderId: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalViewModel(orderId) as T
    }

    interface CrystalPageService {
        @POST("gw/crystal/v2/order")
        suspend fun getOrderPage(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<CrystalPageResponse>
    }

    class CrystalPageResponse(@SerializedName("response") val response: CrystalPage? = null)

    class CrystalPage(
        @SerializedName("status") val status: String? = null,
        @SerializedName("header_data") val headerData: HeaderData? = null,
        @SerializedName("timeline") val timeline: List<TitleRvData>? = null,
        @SerializedName("snippets") val snippets: List<TitleRvData>? = null,
        @SerializedName("delivery_bg") val deliveryBg: DeliveryBgData? = null,
    )

    private val service by lazy { RetrofitServiceWrapper(CrystalPageService::class.java).service }

    val headerLiveData: LiveData<HeaderData?> = MutableLiveData()
    val timelineLiveData: LiveData<List<UniversalRvData>?> = MutableLiveData()
    /** The order's snippets, shown in the page's bottom sheet. */
    val snippetsLiveData: LiveData<List<UniversalRvData>?> = MutableLiveData()
    /** True while the page loads, false once it answered. */
    val toolbarShimmerLiveData: LiveData<Boolean?> = MutableLiveData()
    val errorOverlayLiveData: LiveData<LoadingErrorOverlayDataType?> = MutableLiveData()
    /** The failed answer, handed back when the user asks to try again. */
    val retryLiveData: LiveData<Response<Any?>?> = MutableLiveData()

    /** The map header's state: the background behind it, the map's centre and bottom padding, and whether it shows. */
    val deliveryBgLiveData: LiveData<DeliveryBgData?> = MutableLiveData()
    val mapDataAndPaddingLiveData: LiveData<Pair<LatLng?, Int?>?> = MutableLiveData()
    val shouldShowMap: LiveData<Boolean?> = MutableLiveData()
    /** True once the map, drawn at twice its size, is to settle at its own size. */
    val animateMapScale2xTo1x: LiveData<Boolean?> = MutableLiveData()
    /** Set when the map is to go back to the order's place. */
    val resetMapLiveData: LiveData<Boolean?> = MutableLiveData()
    /** A place (a geo uri) to open in the maps app. */
    val openGoogleMapsEvent: LiveData<CommonEventData<String>> = MutableLiveData()

    /** Loads the page; [postbackParams] the server handed out earlier go back with the request. */
    fun getData(isRetry: Boolean, postbackParams: String?) {
        (toolbarShimmerLiveData as MutableLiveData).value = true
        val body = mutableMapOf<String, Any?>("order_id" to orderId, "is_retry" to isRetry)
        postbackParams?.let { body["postback_params"] = it }
        viewModelScope.launch(commonCoroutineContext()) {
            val response = runCatching { service.getOrderPage(body) }.getOrNull()
            val page = response?.body()?.response
            toolbarShimmerLiveData.postValue(false)
            if (response?.isSuccessful == true && page?.status == "success") {
                (headerLiveData as MutableLiveData).postValue(page.headerData)
                (timelineLiveData as MutableLiveData).postValue(page.timeline.orEmpty())
                (snippetsLiveData as MutableLiveData).postValue(page.snippets.orEmpty())
                (deliveryBgLiveData as MutableLiveData).postValue(page.deliveryBg)
            } else {
                @Suppress("UNCHECKED_CAST")
                val failed = response as Response<Any?>?
                (errorOverlayLiveData as MutableLiveData).postValue(
                    LoadingErrorOverlayDataType(LoadingErrorState.ERROR) { (retryLiveData as MutableLiveData).value = failed }
                )
            }
        }
    }
}
