package com.calvizo.calvizoCommonsKit.utils.hostapp.constants

/** Build flavor of the host app; only flavors with [sendToHeader] go out in the app_flavor header. */
enum class HostAppFlavor(val flavor: String, val sendToHeader: Boolean) {
    DEV("dev", true),
    RELEASE("release", false),
    OTHERS("others", false)
}
