package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.ZTextData

/** What a check box shows: its label, whether it is checked and whether it takes taps. */
class ZCheckboxData(
    val title: ZTextData?,
    val isChecked: Boolean,
    val isEnabled: Boolean
) {
    companion object {
        /** From the server's [data]; a missing state is unchecked and enabled. [type] styles the label. */
        @JvmStatic
        fun create(data: CheckBoxData, type: Int = 0, @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0): ZCheckboxData =
            ZCheckboxData(
                data.title?.let { ZTextData.create(type, it) },
                data.isChecked ?: false,
                data.isDisabled != true
            )
    }
}
