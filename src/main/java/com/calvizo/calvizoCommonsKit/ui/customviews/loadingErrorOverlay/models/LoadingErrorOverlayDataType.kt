package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState

/** The state a screen's loading/error overlay shows for one request, and what its retry runs. */
data class LoadingErrorOverlayDataType(
    val state: LoadingErrorState,
    val apiRequestType: ApiRequestType = ApiRequestType.DEFAULT,
    val onRetryAction: (() -> Unit)? = null
)
