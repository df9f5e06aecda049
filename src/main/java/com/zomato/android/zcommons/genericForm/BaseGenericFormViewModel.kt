package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A server-driven form's state: the form as the server sent it, the answers its rows set, and a submit tap. */
class BaseGenericFormViewModel {
    val formResponse: MutableLiveData<BaseGenericFormActivity.FormResult> = MutableLiveData()

    /** The form's answers by field id, as its rows set them. */
    val formData: HashMap<String?, String> = HashMap()

    /** The action a submit tap asks the form's screen to run: its bottom button's. */
    val submitActionLiveData = MutableLiveData<ActionItemData?>()

    /** What a submit tap is tracked with: the form as the server sent it. */
    fun formData(): BaseGenericFormActivity.FormResponse? = formResponse.value?.response

    fun onSubmitClicked() {
        submitActionLiveData.value = formData()?.bottomButton?.buttonData?.clickAction
    }
}
