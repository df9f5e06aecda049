package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.io.Serializable

/** The bottom sheet that asks the user to correct a delivery location that looks wrong. */
class LocationCorrectionPromptFragment : BottomSheetDialogFragment() {

    companion object LocationCorrectionCompanion

    /** The prompt's two buttons. */
    class LocationCorrectionPromptInitModel(
        val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null
    ) : Serializable

    /** The sheet's parts, top to bottom; the sheet is as tall as they are together. */
    var headerContainer: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var addressContainer: View? = null
    var mapContainer: View? = null
    var primaryButton: View? = null
    var secondaryButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_location_correction_prompt, container, false).also {
            headerContainer = it.findViewById(R.id.header_container)
            titleView = it.findViewById(R.id.title)
            subtitleView = it.findViewById(R.id.subtitle)
            addressContainer = it.findViewById(R.id.address_container)
            mapContainer = it.findViewById(R.id.map_container)
            primaryButton = it.findViewById(R.id.primary_button)
            secondaryButton = it.findViewById(R.id.secondary_button)
        }

    /** Runs the tapped button's action on the screen and closes the prompt. */
    fun handleButtonClick(buttonData: ButtonData?) {
        activity?.let { AtomicInitHolder.provider?.resolveClickAction(it, buttonData?.clickAction) }
        dismiss()
    }

    fun handlePrimaryButton(buttonData: ButtonData?) = handleButtonClick(buttonData)
}
