/*
 * setData maps an overlay state to a single child view made by the host's provider and reused
 * across later states.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.impl.utils.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData

/**
 * Covers a screen while its request loads or after it failed; the host's view provider draws the
 * state. NONE and SUCCESS draw nothing.
 */
class LoadingErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var stateView: View? = null

    fun setData(data: LoadingErrorOverlayDataType?) {
        // A null data leaves the overlay as it is.
        data ?: return
        if (data.state == LoadingErrorState.NONE || data.state == LoadingErrorState.SUCCESS) {
            removeAllViews()
            stateView = null
            return
        }
        // Without a registered provider, the other states are ignored and any existing child
        // stays.
        val provider = CommonsKitConfig.loadingErrorStateViewProvider ?: return
        val stateData = LoadingErrorStateData(data.state, data.apiRequestType, onRetryAction = data.onRetryAction)
        // The view is created and added only once; later LOADING, ERROR or EMPTY calls rebind the
        // same view.
        val view = stateView ?: provider.createLoadingErrorView(context, stateData).also {
            stateView = it
            addView(it)
        }
        // Runs on every call, whether the view is new or not, so the view shows the latest state
        // and retry action.
        provider.bindLoadingErrorState(view, stateData)
    }
}
