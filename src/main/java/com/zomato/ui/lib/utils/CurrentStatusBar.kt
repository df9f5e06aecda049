package com.zomato.ui.lib.utils

/** Style of the status bar content: LIGHT icons and text for dark backgrounds, DARK ones for light backgrounds. */
enum class CurrentStatusBar {
    LIGHT,
    DARK
}
