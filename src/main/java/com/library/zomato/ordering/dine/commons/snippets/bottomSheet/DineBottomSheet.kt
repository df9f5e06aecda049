package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A dine-in question sheet: the guest taps one of [data]'s buttons, [listener] hears which, and the sheet closes.
 * [data] is kept in the arguments, so a sheet the system recreates (rotation, restore) shows it again; a recreated
 * sheet has no [listener] until its host sets one.
 */
class DineBottomSheet() : BottomSheetDialogFragment() {

    constructor(data: ZDineBottomSheetData, listener: Listener?) : this() {
        arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        this.listener = listener
    }

    /** Hears the button the guest picked. */
    interface Listener {
        fun onResult(selected: ButtonData?)
    }

    var listener: Listener? = null

    val data: ZDineBottomSheetData
        get() = requireArguments().getSerializable(KEY_DATA) as ZDineBottomSheetData

    /** The button picked last, null until one is tapped. */
    var selected: ButtonData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data.title?.text })
            addView(TextView(context).apply { text = data.subtitle?.text })
            data.buttons.orEmpty().forEach { buttonData ->
                addView(Button(context).apply {
                    text = buttonData.text
                    setOnClickListener {
                        selected = buttonData
                        listener?.onResult(selected)
                        dismiss()
                    }
                })
            }
        }

    companion object {
        private const val KEY_DATA = "dine_bottom_sheet_data"
    }
}
