package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** The chat's date-range field ([currentData]); a tap asks the [Interaction] to pick a range for the field's id. */
class ChatDateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    class Data(val id: String? = null) : Serializable

    interface Interaction {
        fun onDateRangeClicked(id: String)
    }

    var currentData: Data? = null
}
