package com.library.zomato.ordering.views

import android.view.View
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Asks before the cart is cleared; its buttons hand their click action to [listener]. */
class ClearCartBottomSheet : BottomSheetDialogFragment() {

    class SheetData(@JvmField val topButton: ButtonData? = null, @JvmField val bottomButton: ButtonData? = null) {
        fun getBottomButton(): ButtonData? = bottomButton
    }

    interface Listener {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    /** Hears the sheet's buttons; set with [setListener]. */
    val listener: Listener?
        get() = sheetListener
    private var sheetListener: Listener? = null
    val actionListener: Listener?
        get() = sheetListener

    /** Whether closing the sheet is tracked as a dismiss (not after a button closed it). */
    var shouldTrackDismiss: Boolean = true

    fun setListener(listener: Listener?) {
        sheetListener = listener
    }

    var sheetData: SheetData? = null

    /** The sheet's header and its buttons' row; together they make the sheet's height. */
    lateinit var headerLayout: View
    lateinit var buttonLayout: View
    var isButtonClicked: Boolean = false
    val trackedActions: MutableList<String> = mutableListOf()

    fun trackAction(action: String) {
        trackedActions.add(action)
    }

    /** A tap on the button at [position]. */
    fun trackButtonClick(position: String) = trackAction("button_click_$position")

    /** What the sheet shows, as it was opened ([newInstance]). */
    val data: ClearCartBottomSheetData?
        get() = arguments?.getSerializable(ARG_DATA) as? ClearCartBottomSheetData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data?.let { sheetData = SheetData(it.topButton, it.bottomButton) }
        isCancelable = data?.isCancelable ?: true
    }

    companion object {
        private const val ARG_DATA = "clear_cart_bottom_sheet_data"

        fun newInstance(data: ClearCartBottomSheetData): ClearCartBottomSheet = ClearCartBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
