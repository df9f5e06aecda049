package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.interfaces

import android.content.Context
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData

/** Supplied by the host: builds and updates the views the SDK shows for loading and error states. */
interface LoadingErrorStateViewProvider {
    fun createLoadingErrorView(context: Context, loadingErrorStateData: LoadingErrorStateData): View

    fun bindLoadingErrorState(view: View, loadingErrorStateData: LoadingErrorStateData)
}
