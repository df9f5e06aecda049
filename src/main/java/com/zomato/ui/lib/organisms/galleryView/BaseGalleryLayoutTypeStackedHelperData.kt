/*
 * Groups the stacked gallery layout's flags and its last completely visible payload, where null
 * means not yet set rather than false. Writing it with Java serialization also needs the payload
 * type to be serializable.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import java.io.Serializable

data class BaseGalleryLayoutTypeStackedHelperData(
    var completelyVisiblePayload: CompletelyVisiblePayload? = null,
    var isScrolling: Boolean? = null,
    var isPagerAnimationComplete: Boolean? = null,
    var isPaddingIncreased: Boolean? = null,
    var isAlreadyStackLayout: Boolean? = null,
    var isInitialData: Boolean? = null,
    var currentPosition: Int = 0,
) : Serializable
