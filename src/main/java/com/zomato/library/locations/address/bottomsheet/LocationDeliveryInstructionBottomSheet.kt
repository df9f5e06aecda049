/*
 * Builds a vertical layout with the sheet title from its arguments above a save button whose
 * enabled state comes from isSaveEnabled. enableSaveButton sets that flag and enables the current
 * button.
 */
package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The delivery instructions sheet of an address (its data under "data"): the sheet's header over
 * a save button that stays disabled until an instruction is given (recorded or ticked).
 */
class LocationDeliveryInstructionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read from arguments on every access; null when there are none or the entry is not
     * GenericBottomSheetData.
     */
    val bottomSheetData: GenericBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData

    var isSaveEnabled = false

    private var saveButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val button = Button(context).apply {
            setText(R.string.save_address)
            // Reading the flag here keeps an enable made before the view existed.
            isEnabled = isSaveEnabled
            isClickable = isSaveEnabled
        }
        saveButton = button
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = bottomSheetData?.header?.title?.text })
            addView(button)
        }
    }

    /**
     * Before onCreateView this makes a detached button, which the view's own button later
     * replaces. requireContext throws if the fragment is not attached.
     */
    fun getSaveButton(): Button = saveButton ?: Button(requireContext()).also { saveButton = it }

    fun enableSaveButton() {
        isSaveEnabled = true
        getSaveButton().isEnabled = true
        getSaveButton().isClickable = true
    }

    companion object {
        const val KEY_DATA = "data"

        /**
         * The data goes into arguments, which the fragment keeps across recreation.
         */
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): LocationDeliveryInstructionBottomSheet =
            LocationDeliveryInstructionBottomSheet().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }
    }
}
