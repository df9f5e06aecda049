package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

/** The kind of request a loading/error overlay stands for; the host picks its overlay style from it. */
enum class ApiRequestType {
    DEFAULT,
    HOME,
    BOXING,
    PAGINATED
}
