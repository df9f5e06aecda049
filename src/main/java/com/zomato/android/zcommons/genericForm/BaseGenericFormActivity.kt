package com.zomato.android.zcommons.genericForm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A server-driven form screen: rows in [adapter], the form's answer in the [viewModel]; submit runs its bottom button's action. */
open class BaseGenericFormActivity : AppCompatActivity() {

    class BottomButton(val buttonData: ButtonData? = null)

    class FormResponse(val bottomButton: BottomButton? = null)

    class FormResult(val response: FormResponse? = null)

    class ViewModel {
        val formResponse: MutableLiveData<FormResult> = MutableLiveData()

        /** What a submit tap is tracked with: the form as the server sent it. */
        fun formData(): FormResponse? = formResponse.value?.response
    }

    val viewModel: ViewModel = ViewModel()
    var adapter: UniversalAdapter? = null

    open fun handleClickAction(clickAction: ActionItemData) {
        CrystalActionHandler.handleAction(clickAction, this)
    }
}
