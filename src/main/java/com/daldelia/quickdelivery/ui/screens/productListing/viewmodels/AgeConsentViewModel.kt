package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsCode.common.util.commonCoroutineContext
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper
import com.daldelia.quickdelivery.base.action.ActionManager
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The age-consent sheet's state: runs the server calls its actions ask for. */
class AgeConsentViewModel : BaseViewModel() {

    interface FetchApiService {
        @POST
        suspend fun post(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Map<String, @JvmSuppressWildcards Any?>
    }

    private val service by lazy { RetrofitServiceWrapper(FetchApiService::class.java).service }

    /** Posts the action's body to its url; the success actions run once the server has answered. */
    fun callBackendActionApi(actionData: QdFetchApiActionData) {
        val url = actionData.url ?: return
        viewModelScope.launch(commonCoroutineContext()) {
            service.post(url, actionData.body ?: emptyMap())
            ActionManager.executeActions(null, actionData.successActions)
        }
    }
}
