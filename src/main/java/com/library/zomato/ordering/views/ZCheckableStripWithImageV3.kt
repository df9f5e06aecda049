package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A checkable customisation row. In [mode] 0 it acts as a radio choice (a tap only checks it), in
 * mode 1 as a check box (each tap toggles it).
 */
class ZCheckableStripWithImageV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var mode: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), Checkable {

    class ZCheckableStripWithImageV3Data(val isOutOfStock: Boolean)

    private var checked = false
    var stripData: ZCheckableStripWithImageV3Data? = null

    fun setStripConfigurationData(data: ZCheckableStripWithImageV3Data?) {
        stripData = data
        isEnabled = data?.isOutOfStock != true
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        isSelected = checked
    }

    override fun toggle() {
        isChecked = !checked
    }
}
