package com.zomato.library.locations.newuser.ui.fragments.viewmodel.state

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The bottom button: the place it confirms, the button itself and whether a confirm is running. */
data class NewUserLocationState(
    val location: ZomatoLocation? = null,
    val buttonData: ButtonData? = null,
    val isLoading: Boolean = false,
)
