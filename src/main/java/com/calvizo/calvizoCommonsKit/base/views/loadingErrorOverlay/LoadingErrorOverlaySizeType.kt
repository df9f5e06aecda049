/*
 * Lists the three sizes a loading/error overlay can take.
 */
package com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay

enum class LoadingErrorOverlaySizeType {
    FULL_SCREEN,
    MINI,
    FULL_SCREEN_NO_BOUNDS
}
