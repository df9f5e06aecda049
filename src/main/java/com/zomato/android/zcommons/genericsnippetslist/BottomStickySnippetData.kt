package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The snippet that sticks to the bottom of a snippet list (e.g. the cart's address strip). */
class BottomStickySnippetData(
    var id: String? = null,
    var leftIcon: IconData? = null,
    var rightButton: ButtonData? = null,
    var leftImage: ImageData? = null,
) : BaseTrackingData()
