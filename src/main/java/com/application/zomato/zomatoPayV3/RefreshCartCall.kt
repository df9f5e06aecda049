package com.application.zomato.zomatoPayV3

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.zomatoPayV3.data.ZPayV3AnimationActionData

internal suspend fun ZomatoPayV3CartViewModelImpl.refreshCartCall() {
    val formData = this.formData.value
    val bottomClickAction = formData?.bottomContainer?.bottomClickAction
    // Post-back params of the bottom action are merged into the cart query
    val postBackParams =
        NetworkUtils.getQueryMap(
            (bottomClickAction?.actionData as? ZPayV3AnimationActionData)?.postBackParams
        )
    // Post-back params are merged into the shared queryParams. They stay there for later refreshes
    // and replace existing values for the same keys.
    queryParams.putAll(postBackParams)
    loadingLD.postValue(true)

    val httpData = api.fetchCartPage(queryParams)
    // The refresh flag is reset as soon as the fetch returns, whatever the status.
    refreshFlag.set(false)
    // Statuses other than SUCCESS and ERROR are ignored.
    when (httpData.status) {
        Resource.Status.SUCCESS -> {
            val cartResponse = httpData.data
            if (cartResponse != null) {
                applyCartPage(cartResponse, this)
            } else {
                errorLD.postValue(DineUtils.getErrorOverlayData { retryRefreshCart() })
            }
            loadingLD.postValue(false)
        }
        // On error, an overlay with a retry action and the server's message are shown, and the refresh and loading
        // indicators are cleared.
        Resource.Status.ERROR -> {
            errorLD.postValue(DineUtils.getErrorOverlayData { retryRefreshCart() })
            showToastLD.postValue(httpData.message)
            refreshFlagLD.postValue(false)
            loadingLD.postValue(false)
        }
        else -> {}
    }
}
