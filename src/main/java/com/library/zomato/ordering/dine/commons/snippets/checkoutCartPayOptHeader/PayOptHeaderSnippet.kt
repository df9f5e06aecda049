package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The dine-in checkout's pay-option header with a check box; a tap hands its check box's action to [listener]. */
class PayOptHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class PayOptHeaderSnippetData(val checkBoxData: CheckBoxData? = null) : UniversalRvData, Serializable

    interface Listener {
        fun onClicked(clickAction: ActionItemData?, data: PayOptHeaderSnippetData?)
    }

    var data: PayOptHeaderSnippetData? = null
}
