package com.zomato.ui.lib.organisms.snippets.helper

import java.io.Serializable

/** Border-and-margin settings that a list item carries for the decoration drawn around it. */
object BorderMarginHelper {
    class BorderMarginConfiguration : Serializable

    interface BorderMarginConfigurationHolder {
        var borderMarginConfiguration: BorderMarginConfiguration?
    }
}
