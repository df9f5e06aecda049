package com.zomato.library.locations.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * A server-driven sheet of the consumer app (the generic sheet, its data under [BaseGenericBottomSheet.KEY_DATA]):
 * the screen that opened it ([setInteraction]) hears when it shows and when it goes, and [permissionCallback] hears
 * the outcome of a permission the sheet asks for.
 */
open class ConsumerGenericBottomSheet : BaseGenericBottomSheet() {

    interface PermissionCallback {
        fun onPermissionGranted()

        fun onPermissionDenied()
    }

    var permissionCallback: PermissionCallback? = null

    private var sheetInteraction: GenericBottomSheetInteraction? = null

    fun setInteraction(interaction: GenericBottomSheetInteraction?) {
        sheetInteraction = interaction
    }

    override fun onStart() {
        super.onStart()
        sheetInteraction?.onBottomSheetShown(true, sheetData)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sheetInteraction?.onBottomSheetShown(false, sheetData)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): ConsumerGenericBottomSheet = ConsumerGenericBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(BaseGenericBottomSheet.KEY_DATA, data) }
        }
    }
}
