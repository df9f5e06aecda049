package com.zomato.ui.lib.organisms.snippets.rescards

/** Data that can ask for its items' switching animation to be turned off. */
interface ShouldDisableAnimData {
    val shouldDisableBottomResAnim: Boolean?
}
