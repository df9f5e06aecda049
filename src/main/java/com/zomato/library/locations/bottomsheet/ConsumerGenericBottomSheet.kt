package com.zomato.library.locations.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * A server-driven sheet of the consumer app (its data under "data"): shows the sheet's header;
 * the screen that opened it ([setInteraction]) hears when it shows and when it goes, and
 * [permissionCallback] hears the outcome of a permission the sheet asks for.
 */
open class ConsumerGenericBottomSheet : BaseBottomSheetProviderFragment() {

    interface PermissionCallback {
        fun onPermissionGranted()

        fun onPermissionDenied()
    }

    var permissionCallback: PermissionCallback? = null

    private var sheetInteraction: GenericBottomSheetInteraction? = null

    val sheetData: GenericBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData

    fun setInteraction(interaction: GenericBottomSheetInteraction?) {
        sheetInteraction = interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = sheetData?.header?.title?.text }

    override fun onStart() {
        super.onStart()
        sheetInteraction?.onBottomSheetShown(true, sheetData)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sheetInteraction?.onBottomSheetShown(false, sheetData)
    }

    companion object {
        const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): ConsumerGenericBottomSheet = ConsumerGenericBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }
}
