package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import java.io.Serializable

/** The prompt asking the user to update their location; it opens with a [LocationPromptInitModel]. */
class UpdateLocationPromptFragment : Fragment() {

    interface Listener {
        fun onPrimaryButtonClick(clickAction: ActionItemData?)

        fun onSecondaryClick(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    /** The prompt's close button row and its body; the sheet is as tall as both. */
    lateinit var crossButtonContainer: View
    lateinit var constraintLayout: ViewGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_location_prompt, container, false).also {
            crossButtonContainer = it.findViewById(R.id.cross_button_container)
            constraintLayout = it.findViewById(R.id.constraint_layout)
        }

    /** Takes the prompt off its screen. */
    fun dismiss() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun trackClick(trackingData: TrackingData2, event: String) = trackButtonAction(trackingData, event)

        /** Tracks a tap on a prompt button that carries its own tracking data. */
        @JvmStatic
        fun trackButtonAction(trackingData: TrackingData2, event: String) {
            AtomicInitHolder.provider?.trackEvent(trackingData, event)
        }
    }

    /** The prompt's type and its two buttons; [dismissOnSecondaryActionClick] closes it on the second one. */
    class LocationPromptInitModel(
        val type: String? = null,
        val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null,
        val dismissOnSecondaryActionClick: Boolean = true
    ) : Serializable
}
