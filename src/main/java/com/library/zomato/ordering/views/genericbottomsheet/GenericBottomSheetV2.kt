package com.library.zomato.ordering.views.genericbottomsheet

import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A server-driven sheet: a header over the snippets the server sends, with bottom buttons. */
class GenericBottomSheetV2 : ConsumerGenericBottomSheet() {

    companion object {
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): GenericBottomSheetV2 = GenericBottomSheetV2().apply {
            arguments = Bundle().apply { putSerializable(BaseGenericBottomSheet.KEY_DATA, data) }
        }

        @JvmStatic
        fun create(data: GenericBottomSheetData): GenericBottomSheetV2 = newInstance(data)
    }

    val data: GenericBottomSheetData?
        get() = sheetData

    /** An event the sheet waits for came in (its flow went on elsewhere): the sheet closes. */
    fun handleBusEvent() {
        dismissAllowingStateLoss()
    }
}
