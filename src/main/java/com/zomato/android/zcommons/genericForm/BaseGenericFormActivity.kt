package com.zomato.android.zcommons.genericForm

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A server-driven form screen: rows in [adapter], the form's answer in the [viewModel]; submit runs its bottom button's action. */
open class BaseGenericFormActivity : AppCompatActivity() {

    class BottomButton(val buttonData: ButtonData? = null)

    class FormResponse(val bottomButton: BottomButton? = null)

    class FormResult(val response: FormResponse? = null)

    val viewModel: BaseGenericFormViewModel = BaseGenericFormViewModel()
    var adapter: UniversalAdapter? = null

    /** The form's check box whose row was tapped: a tap on its row toggles it. */
    var compoundButton: android.widget.CompoundButton? = null

    /** The tag of the commons host the form runs under: its click handler runs the form's actions. */
    val currentTag: String?
        get() = if (CommonsInit.isCommunicatorInitialized()) CommonsInit.communicator.getTag() else null

    open fun handleClickAction(clickAction: ActionItemData) {
        CrystalActionHandler.handleAction(clickAction, this)
    }
}
