package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * The view that a home tab floats over its page: [floatingViewData] is a ButtonData, an ImageData
 * or a ToggleData, and [config] says where it sits.
 */
class TabFloatingViewData(
    var floatingViewData: Any? = null,
    var config: Config? = null
) : Serializable {
    /** [position] is a Position's type, e.g. bottom centre; any other value aligns it to the end. */
    class Config(var position: String? = null) : Serializable
}
