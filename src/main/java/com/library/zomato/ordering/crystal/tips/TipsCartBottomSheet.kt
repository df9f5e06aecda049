package com.library.zomato.ordering.crystal.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The tip cart sheet: its tip rows ([tipsCartRv], side padding [horizontalPadding]), the footer with
 * the pay button, the payment failure line and the container of the no-CVV payment flow.
 */
class TipsCartBottomSheet : BottomSheetDialogFragment() {

    val rvAdapter = UniversalAdapter()
    lateinit var tipsCartRv: RecyclerView
    lateinit var footerContainer: View
    lateinit var pgFailure: View
    val horizontalPadding: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    /** True while the keyboard is up over the sheet. */
    var isKeyboardShown: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_tips_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tipsCartRv = view.findViewById(R.id.tips_cart_rv)
        footerContainer = view.findViewById(R.id.footer_container)
        pgFailure = view.findViewById(R.id.pg_failure)
        tipsCartRv.layoutManager = LinearLayoutManager(view.context)
        tipsCartRv.adapter = rvAdapter
    }

    companion object {
        @JvmField
        val marker: Int = 0

        /** The keyboard went up or down over the sheet (its root's layout changed). */
        @JvmStatic
        fun onKeyboardToggled(sheet: TipsCartBottomSheet) {
            sheet.isKeyboardShown = !sheet.isKeyboardShown
        }
    }
}
