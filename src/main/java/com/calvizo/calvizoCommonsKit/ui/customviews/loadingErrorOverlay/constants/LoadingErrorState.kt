/*
 * States an overlay may take; only LOADING, ERROR and EMPTY reach the host's provider.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

enum class LoadingErrorState {
    LOADING,
    ERROR,
    EMPTY,
    NONE,
    SUCCESS
}
