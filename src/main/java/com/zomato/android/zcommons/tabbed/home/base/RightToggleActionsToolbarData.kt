package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/** A toolbar of toggles: an icon on the left and toggle actions on the right. */
data class RightToggleActionsToolbarData(
    val leftIconData: IconData? = null,
    val rightToggleActions: List<ToggleButtonData>? = null,
) : Serializable
