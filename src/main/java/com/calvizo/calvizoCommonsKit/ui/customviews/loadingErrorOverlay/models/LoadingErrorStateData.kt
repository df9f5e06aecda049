package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState

/** What a screen asks the host to draw while its request loads, fails or comes back empty. */
data class LoadingErrorStateData(
    val state: LoadingErrorState,
    val requestType: ApiRequestType = ApiRequestType.DEFAULT,
    val overlaySizeType: LoadingErrorOverlaySizeType? = null,
    val shimmerLayoutId: Int? = null,
    val onRetryAction: (() -> Unit)? = null
)
