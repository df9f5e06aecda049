package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Asks the diner to confirm the table was sanitized. Its [button] starts the table-state API call;
 * the state the call moves to restyles the button ([handleClickAction]).
 */
class DineTableSanitizationBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onSanitizationConfirmed()
    }

    var listener: Listener? = null

    lateinit var button: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        button = ZButton(inflater.context)
        return button
    }

    /** Shows the button as [buttonData] (the state the table moved to). */
    fun handleClickAction(buttonData: ButtonData?) {
        if (::button.isInitialized) button.setButtonData(buttonData)
    }
}
