package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * A button with an on and an off state (favourite, share): the icon of its on state, and the
 * animation played when it turns on.
 */
class ToggleButtonConfig(
    @SerializedName("state_on") @Expose val buttonStateON: ButtonState? = null,
    @SerializedName("animation_data") @Expose var animationData: AnimationData? = null,
) : Serializable {

    class ButtonState(
        @SerializedName("icon") @Expose val icon: IconData? = null,
    ) : Serializable
}
