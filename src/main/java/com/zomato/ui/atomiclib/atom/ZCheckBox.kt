package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The kit's checkbox: the sushi check box that rows and the generated bindings look up by id.
 */
open class ZCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle,
) : SushiCheckBox(context, attrs, defStyleAttr) {

    /** Shows [data]: its label, state and whether the box takes taps. */
    fun setCheckBoxData(data: ZCheckboxData?) {
        data ?: return
        AtomicViewUtils.setTextData(this, data.title)
        isChecked = data.isChecked
        isEnabled = data.isEnabled
    }
}
