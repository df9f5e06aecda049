package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A type-4 radio option: a tap on the row selects its [radioButton]; [data] is the option it shows. */
class RadioButtonType4Data @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One option: its id and the action it runs when picked. */
    class OptionData(val id: String? = null, val clickAction: ActionItemData? = null)

    val radioButton: RadioButton = RadioButton(context).also { addView(it) }
    var data: OptionData? = null
}
