package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.base.action.ActionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A server-driven bottom sheet of the order page: content with one button at the bottom, whose
 * actions run through the SDK's [ActionManager]; the sheet is at most [maxHeightRatio] of the
 * screen high.
 */
class GenericBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's views: the button row at the bottom. */
    class Binding(val root: LinearLayout, val buttonLayout: ViewBinding)

    var binding: Binding? = null
        private set

    val maxHeightRatio: Float = 0.8f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val button = ZButton(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(button)
        }
        binding = Binding(root) { button }
        return root
    }

    fun handleAction(action: ActionItemData) {
        ActionManager.executeActions(context, listOf(action))
    }

    companion object {
        /** Shows [buttonData] on the sheet's button ([buttonView] is the button row's root). */
        fun bindButton(buttonView: View, buttonData: ButtonData) {
            buttonView.visibility = View.VISIBLE
            (buttonView as? ZButton)?.let { ZButton.setButtonData(it, buttonData) }
        }
    }
}
