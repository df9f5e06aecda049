package com.zomato.library.locations.fragment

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

    /** Runs the tapped button's action on the screen and closes the prompt. */
    fun handleButtonClick(buttonData: ButtonData?) {
        activity?.let { AtomicInitHolder.provider?.resolveClickAction(it, buttonData?.clickAction) }
        dismiss()
    }

    fun handlePrimaryButton(buttonData: ButtonData?) = handleButtonClick(buttonData)
}
