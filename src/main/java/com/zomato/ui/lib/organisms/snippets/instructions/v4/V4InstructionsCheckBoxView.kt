package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ClickDispatcher

/** One check box instruction of the v4 instructions snippet; a tap goes to [listener] and flips the box unless it is disabled. */
class V4InstructionsCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCheckBoxClicked(item: ImageTextCheckBox3Data?)
    }

    var listener: Interaction? = null

    var checkBoxItem: ImageTextCheckBox3Data? = null
        private set

    /** The check box that shows the instruction's state; a tap on it goes to this view, which flips it. */
    val checkBoxView: CheckBox? = CheckBox(context).also { it.isClickable = false; addView(it) }

    init {
        setOnClickListener(ClickDispatcher(this, 18))
    }

    fun setData(data: ImageTextCheckBox3Data?) {
        checkBoxItem = data
        visibility = if (data == null) GONE else VISIBLE
        checkBoxView?.text = data?.checkBoxData?.title?.text
        checkBoxView?.isChecked = data?.checkBoxData?.isChecked == true
    }

    /** Tells the user why a disabled box can't be changed, when the data says why. */
    fun showDisabledMessage() {
        val message = checkBoxItem?.disabledMessage?.text
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
