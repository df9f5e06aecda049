package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The address strip with a "change" button; a tap on the button goes to [interaction]. */
class AddressChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ChangeButtonListener {
        fun onChangeButtonClicked(buttonData: ButtonData)
    }

    var interaction: ChangeButtonListener? = null
}
