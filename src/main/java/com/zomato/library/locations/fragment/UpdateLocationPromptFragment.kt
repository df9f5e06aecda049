package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The prompt asking the user to update their location; it opens with a [LocationPromptInitModel]. */
class UpdateLocationPromptFragment : Fragment() {

    /** The prompt's type and its two buttons; [dismissOnSecondaryActionClick] closes it on the second one. */
    class LocationPromptInitModel(
        val type: String? = null,
        val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null,
        val dismissOnSecondaryActionClick: Boolean = true
    ) : Serializable
}
