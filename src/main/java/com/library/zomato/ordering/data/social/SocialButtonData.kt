package com.library.zomato.ordering.data.social

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ToggleButtonConfig
import java.io.Serializable

/**
 * A social button of a dish (favourite or share), as the menu sends it: its on/off look and where
 * it shows. The menu rows test whether a dish has one and hand it back to the screen with the tap.
 */
class SocialButtonData(
    @SerializedName("button_config") @Expose val buttonConfig: ToggleButtonConfig? = null,
    @SerializedName("visibility_config") @Expose val visibilityConfig: VisibilityConfig? = null,
) : Serializable {

    /** Where the button shows; [showOnCustomizationSheet] false hides it on the customisation sheet. */
    class VisibilityConfig(
        @SerializedName("show_on_customization_sheet") @Expose val showOnCustomizationSheet: Boolean? = null,
    ) : Serializable
}
