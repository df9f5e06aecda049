package com.zomato.ui.android.baseClasses

/** How a screen wants the status bar: whether to change it, with light or dark content, and its colour (0: the screen's own). */
class StatusBarConfig(
    val shouldChange: Boolean,
    val colorType: StatusBarColorType,
    val color: Int,
) {
    /** LIGHT: light content for a dark background; DARK: dark content for a light one. */
    enum class StatusBarColorType { LIGHT, DARK }
}
